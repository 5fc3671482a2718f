/*
 * Supplies PostReplyValidation objects, each wrapping the PostResponseValidation that the stored
 * provider yields at get() time. create only stores the provider, and every get() call builds a
 * new validator.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostReplyValidation_Factory implements Factory<PostReplyValidation> {
  private final Provider postResponseValidationProvider;

  public PostReplyValidation_Factory(Provider postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public PostReplyValidation get() {
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static PostReplyValidation_Factory create(
      Provider postResponseValidationProvider) {
    return new PostReplyValidation_Factory(postResponseValidationProvider);
  }

  /**
   * Direct construction path that skips the provider. The result is what PostReplyUseCase_Factory
   * expects from its reply-validation provider.
   */
  public static PostReplyValidation newInstance(PostResponseValidation postResponseValidation) {
    return new PostReplyValidation(postResponseValidation);
  }
}
