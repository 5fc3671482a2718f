/*
 * Supplies PostSupportReplyValidation objects, each wrapping the PostResponseValidation that the
 * stored provider yields at get() time. create only stores the provider, and every get() call
 * builds a new validator.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostSupportReplyValidation_Factory implements Factory<PostSupportReplyValidation> {
  private final Provider postResponseValidationProvider;

  public PostSupportReplyValidation_Factory(Provider postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public PostSupportReplyValidation get() {
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static PostSupportReplyValidation_Factory create(
      Provider postResponseValidationProvider) {
    return new PostSupportReplyValidation_Factory(postResponseValidationProvider);
  }

  /**
   * Direct construction path that skips the provider. PostSupportReplyUseCase_Factory takes this
   * validator as the second argument.
   */
  public static PostSupportReplyValidation newInstance(
      PostResponseValidation postResponseValidation) {
    return new PostSupportReplyValidation(postResponseValidation);
  }
}
