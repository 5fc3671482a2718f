/*
 * Supplies AddNoteValidation objects, each wrapping the PostResponseValidation that the single
 * stored provider yields when get() runs. create only stores the provider, and every get() call
 * builds a new validator.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddNoteValidation_Factory implements Factory<AddNoteValidation> {
  private final Provider postResponseValidationProvider;

  public AddNoteValidation_Factory(Provider postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public AddNoteValidation get() {
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static AddNoteValidation_Factory create(
      Provider postResponseValidationProvider) {
    return new AddNoteValidation_Factory(postResponseValidationProvider);
  }

  /**
   * Builds the validator directly around an existing PostResponseValidation and bypasses the
   * provider entirely.
   */
  public static AddNoteValidation newInstance(PostResponseValidation postResponseValidation) {
    return new AddNoteValidation(postResponseValidation);
  }
}
