/*
 * Supplies GetConversationListUseCase objects for Dagger from a dispatcher provider and a ticket
 * repository provider. Nothing is resolved at construction; get() pulls both values and passes
 * them to newInstance.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetConversationListUseCase_Factory implements Factory<GetConversationListUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, with a
   * NullPointerException inside get().
   */
  public GetConversationListUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetConversationListUseCase get() {
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetConversationListUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new GetConversationListUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  /**
   * Direct construction from already resolved values, skipping the providers and casts.
   */
  public static GetConversationListUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository) {
    return new GetConversationListUseCase(dispatcher, repository);
  }
}
