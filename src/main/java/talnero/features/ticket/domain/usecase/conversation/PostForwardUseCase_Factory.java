/*
 * Supplies PostForwardUseCase instances from four providers: a dispatcher, a ticket repository, a
 * forward validator and a multi-attachment upload use case. create and the constructor only store
 * the providers, and nothing is resolved until get(). get() reads every provider once per call and
 * passes the results by position to newInstance, so each get() yields a new use case.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.PostForwardValidation;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostForwardUseCase_Factory implements Factory<PostForwardUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider postForwardValidationProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  public PostForwardUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider postForwardValidationProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.postForwardValidationProvider = postForwardValidationProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
  }

  @Override
  public PostForwardUseCase get() {
    // Providers are read left to right in constructor order. This class caches nothing, so whether
    // repeated get() calls share the same dependencies depends only on what each provider returns.
    return newInstance(((CoroutineDispatcher) dispatcherProvider.get()), ((TicketRepository) ticketRepositoryProvider.get()), ((PostForwardValidation) postForwardValidationProvider.get()), ((UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get()));
  }

  public static PostForwardUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider postForwardValidationProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    return new PostForwardUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, postForwardValidationProvider, uploadMultipleAttachmentUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies and skip the providers. The
   * argument order mirrors the use case's constructor.
   */
  public static PostForwardUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository,
      PostForwardValidation postForwardValidation,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase) {
    return new PostForwardUseCase(dispatcher, ticketRepository, postForwardValidation, uploadMultipleAttachmentUseCase);
  }
}
