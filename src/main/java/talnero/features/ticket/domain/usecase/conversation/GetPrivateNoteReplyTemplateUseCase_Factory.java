/*
 * Builds GetPrivateNoteReplyTemplateUseCase instances for Dagger from a coroutine dispatcher and
 * the ticket repository; both are kept as providers until get() is called.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetPrivateNoteReplyTemplateUseCase_Factory implements Factory<GetPrivateNoteReplyTemplateUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetPrivateNoteReplyTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetPrivateNoteReplyTemplateUseCase get() {
    // The dispatcher provider is evaluated before the repository provider; if either one throws,
    // no use case is built.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetPrivateNoteReplyTemplateUseCase_Factory create(
      Provider dispatcherProvider, Provider ticketRepositoryProvider) {
    // Static counterpart to the constructor; it neither checks nor resolves the providers.
    return new GetPrivateNoteReplyTemplateUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetPrivateNoteReplyTemplateUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository repository) {
    // Used by get(), and also usable directly when the dependencies are already at hand.
    return new GetPrivateNoteReplyTemplateUseCase(dispatcher, repository);
  }
}
