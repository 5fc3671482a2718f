/*
 * Produces GetAgentTicketFilterUseCase objects for Dagger. Get resolves a CoroutineDispatcher and
 * a TicketRepository from the two stored providers and forwards them to newInstance, which calls
 * the use case constructor.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetAgentTicketFilterUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  @Override
  public GetAgentTicketFilterUseCase get() {
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetAgentTicketFilterUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  /**
   * Arguments are positional with the dispatcher first, the reverse of the clear-filter factory.
   * The providers are untyped, so swapping them still compiles, and get then fails its casts with
   * ClassCastException.
   */
  public static GetAgentTicketFilterUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new GetAgentTicketFilterUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetAgentTicketFilterUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new GetAgentTicketFilterUseCase(dispatcher, ticketRepository);
  }
}
