/*
 * Supplies GetConversationListRequesterUseCase instances to Dagger, built from a coroutine
 * dispatcher and the ticket repository. The factory holds the two providers and resolves them only
 * when get() runs, then delegates to newInstance.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetConversationListRequesterUseCase_Factory implements Factory<GetConversationListRequesterUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetConversationListRequesterUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetConversationListRequesterUseCase get() {
    // The dispatcher is resolved before the repository. Raw provider results are cast, so a
    // wrongly typed binding throws ClassCastException here.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetConversationListRequesterUseCase_Factory create(
      Provider dispatcherProvider, Provider ticketRepositoryProvider) {
    return new GetConversationListRequesterUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetConversationListRequesterUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository repository) {
    // Direct construction path that skips the providers entirely.
    return new GetConversationListRequesterUseCase(dispatcher, repository);
  }
}
