/*
 * Creates EditNoteUseCase objects for Dagger from six providers: dispatcher, ticket repository,
 * edit-note validation, and the upload, delete and update use cases for multiple attachments. The
 * providers are stored at construction and resolved only in get(). get() reads each provider once
 * per call and forwards the values by position to newInstance. newInstance passes its six
 * arguments straight to the EditNoteUseCase constructor in the same order.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.EditNoteValidation;
import talnero.libraries.common.business.domain.usecase.DeleteMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.UpdateMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class EditNoteUseCase_Factory implements Factory<EditNoteUseCase> {
  /**
   * Held as raw Provider types; get() casts each result to the type the constructor expects.
   */
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider editNoteValidationProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  private final Provider deleteMultipleAttachmentUseCaseProvider;

  private final Provider updateMultipleAttachmentUseCaseProvider;

  public EditNoteUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider editNoteValidationProvider,
      Provider uploadMultipleAttachmentUseCaseProvider,
      Provider deleteMultipleAttachmentUseCaseProvider,
      Provider updateMultipleAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.editNoteValidationProvider = editNoteValidationProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
    this.deleteMultipleAttachmentUseCaseProvider = deleteMultipleAttachmentUseCaseProvider;
    this.updateMultipleAttachmentUseCaseProvider = updateMultipleAttachmentUseCaseProvider;
  }

  @Override
  public EditNoteUseCase get() {
    // All six providers are resolved on every call, from left to right. An exception from any
    // provider or cast aborts the call before EditNoteUseCase is constructed.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get(), (EditNoteValidation) editNoteValidationProvider.get(), (UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get(), (DeleteMultipleAttachmentUseCase) deleteMultipleAttachmentUseCaseProvider.get(), (UpdateMultipleAttachmentUseCase) updateMultipleAttachmentUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no checking, so a null provider is
   * only noticed when get() dereferences it.
   */
  public static EditNoteUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider editNoteValidationProvider,
      Provider uploadMultipleAttachmentUseCaseProvider,
      Provider deleteMultipleAttachmentUseCaseProvider,
      Provider updateMultipleAttachmentUseCaseProvider) {
    return new EditNoteUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, editNoteValidationProvider, uploadMultipleAttachmentUseCaseProvider, deleteMultipleAttachmentUseCaseProvider, updateMultipleAttachmentUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies; no provider is
   * consulted.
   */
  public static EditNoteUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository,
      EditNoteValidation validation, UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase,
      DeleteMultipleAttachmentUseCase deleteMultipleAttachmentUseCase,
      UpdateMultipleAttachmentUseCase updateMultipleAttachmentUseCase) {
    return new EditNoteUseCase(dispatcher, repository, validation, uploadMultipleAttachmentUseCase, deleteMultipleAttachmentUseCase, updateMultipleAttachmentUseCase);
  }
}
