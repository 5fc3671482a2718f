/*
 * Supplies PostSupportReplyUseCase instances from four providers: dispatcher, support-reply
 * validator, ticket repository and multi-attachment uploader. create or the constructor only
 * stores the providers. They are resolved inside get(), which passes them to newInstance to build
 * one new use case per call.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.PostSupportReplyValidation;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostSupportReplyUseCase_Factory implements Factory<PostSupportReplyUseCase> {
  private final Provider dispatcherProvider;

  /**
   * The validator comes before the repository here, unlike the reply and forward factories in this
   * package. Every method in this class keeps that order.
   */
  private final Provider postSupportReplyValidationProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  public PostSupportReplyUseCase_Factory(Provider dispatcherProvider,
      Provider postSupportReplyValidationProvider,
      Provider ticketRepositoryProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.postSupportReplyValidationProvider = postSupportReplyValidationProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
  }

  @Override
  public PostSupportReplyUseCase get() {
    // The second and third providers are both raw Provider types, so nothing catches them being
    // swapped at create time. A swap surfaces only here, as a ClassCastException on these casts.
    return newInstance(((CoroutineDispatcher) dispatcherProvider.get()), ((PostSupportReplyValidation) postSupportReplyValidationProvider.get()), ((TicketRepository) ticketRepositoryProvider.get()), ((UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get()));
  }

  public static PostSupportReplyUseCase_Factory create(Provider dispatcherProvider,
      Provider postSupportReplyValidationProvider,
      Provider ticketRepositoryProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    return new PostSupportReplyUseCase_Factory(dispatcherProvider, postSupportReplyValidationProvider, ticketRepositoryProvider, uploadMultipleAttachmentUseCaseProvider);
  }

  /**
   * Direct construction path. Keep the validator before the repository to match the use case's
   * constructor.
   */
  public static PostSupportReplyUseCase newInstance(CoroutineDispatcher dispatcher,
      PostSupportReplyValidation postSupportReplyValidation, TicketRepository ticketRepository,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase) {
    return new PostSupportReplyUseCase(dispatcher, postSupportReplyValidation, ticketRepository, uploadMultipleAttachmentUseCase);
  }
}
