/*
 * Supplies EditNoteValidation objects, each wrapping the PostResponseValidation that the stored
 * provider yields at get() time. create only stores the provider, and every get() call builds a
 * new validator.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditNoteValidation_Factory implements Factory<EditNoteValidation> {
  private final Provider postResponseValidationProvider;

  public EditNoteValidation_Factory(Provider postResponseValidationProvider) {
    this.postResponseValidationProvider = postResponseValidationProvider;
  }

  @Override
  public EditNoteValidation get() {
    return newInstance(((PostResponseValidation) postResponseValidationProvider.get()));
  }

  public static EditNoteValidation_Factory create(Provider postResponseValidationProvider) {
    return new EditNoteValidation_Factory(postResponseValidationProvider);
  }

  /**
   * Direct construction path that skips the provider when a PostResponseValidation is already at
   * hand.
   */
  public static EditNoteValidation newInstance(PostResponseValidation postResponseValidation) {
    return new EditNoteValidation(postResponseValidation);
  }
}
