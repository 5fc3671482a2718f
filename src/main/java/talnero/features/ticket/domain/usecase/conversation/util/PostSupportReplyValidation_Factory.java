package talnero.features.ticket.domain.usecase.conversation.util;

import al.a_2;

import dagger.internal.Factory;

/**
 * Each get() builds a new PostSupportReplyValidation on top of the PostResponseValidation returned
 * by the provider.
 */
public final class PostSupportReplyValidation_Factory implements Factory<PostSupportReplyValidation> {
  private final a_2 postResponseValidationProvider;

  public PostSupportReplyValidation_Factory(a_2 postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public PostSupportReplyValidation get() {
    // Read on each call rather than at construction. If the provider yields another type, the cast
    // throws ClassCastException.
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static PostSupportReplyValidation_Factory create(
      a_2 postResponseValidationProvider) {
    return new PostSupportReplyValidation_Factory(postResponseValidationProvider);
  }

  public static PostSupportReplyValidation newInstance(
      PostResponseValidation postResponseValidation) {
    return new PostSupportReplyValidation(postResponseValidation);
  }
}
