/*
 * Builds AddNoteUseCase objects for Dagger from five providers: a coroutine dispatcher, the ticket
 * repository, note validation, the conversation error parser and the multi-attachment upload use
 * case. The constructor only stores the providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and hands them to newInstance in constructor order.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.AddNoteValidation;
import talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AddNoteUseCase_Factory implements Factory<AddNoteUseCase> {
  /**
   * Providers are raw types, so get() casts each value to its expected type; a provider that
   * yields the wrong type fails there with ClassCastException.
   */
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider addNoteValidationProvider;

  private final Provider conversationErrorParserProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  public AddNoteUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider addNoteValidationProvider,
      Provider conversationErrorParserProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.addNoteValidationProvider = addNoteValidationProvider;
    this.conversationErrorParserProvider = conversationErrorParserProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
  }

  @Override
  public AddNoteUseCase get() {
    // Every provider is called on each invocation, so whether the dependencies are shared or fresh
    // depends on how those providers are scoped.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get(), (AddNoteValidation) addNoteValidationProvider.get(), (ConversationErrorParser) conversationErrorParserProvider.get(), (UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get());
  }

  public static AddNoteUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider addNoteValidationProvider,
      Provider conversationErrorParserProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    return new AddNoteUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, addNoteValidationProvider, conversationErrorParserProvider, uploadMultipleAttachmentUseCaseProvider);
  }

  /**
   * Lets callers build the use case directly from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static AddNoteUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository,
      AddNoteValidation validation, ConversationErrorParser parser,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase) {
    return new AddNoteUseCase(dispatcher, repository, validation, parser, uploadMultipleAttachmentUseCase);
  }
}
