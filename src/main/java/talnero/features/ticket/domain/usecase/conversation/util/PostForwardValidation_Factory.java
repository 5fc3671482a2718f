/*
 * Supplies PostForwardValidation objects, each wrapping the PostResponseValidation that the stored
 * provider yields at get() time. create only stores the provider, and every get() call builds a
 * new validator.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostForwardValidation_Factory implements Factory<PostForwardValidation> {
  private final Provider postResponseValidationProvider;

  public PostForwardValidation_Factory(Provider postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public PostForwardValidation get() {
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static PostForwardValidation_Factory create(
      Provider postResponseValidationProvider) {
    return new PostForwardValidation_Factory(postResponseValidationProvider);
  }

  /**
   * Direct construction path that skips the provider. PostForwardUseCase_Factory receives the
   * validators it needs through its own provider.
   */
  public static PostForwardValidation newInstance(PostResponseValidation postResponseValidation) {
    return new PostForwardValidation(postResponseValidation);
  }
}
