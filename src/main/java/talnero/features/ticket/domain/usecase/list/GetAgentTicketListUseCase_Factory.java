/*
 * Produces GetAgentTicketListUseCase objects for Dagger. On each get it resolves a
 * CoroutineDispatcher and a TicketRepository from two stored providers and hands them to
 * newInstance.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetAgentTicketListUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  @Override
  public GetAgentTicketListUseCase get() {
    // A new use case is built on every call, while whether the dispatcher and repository are
    // shared depends on how their providers are bound. A provider of the wrong type makes the cast
    // throw ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetAgentTicketListUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static GetAgentTicketListUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new GetAgentTicketListUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetAgentTicketListUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new GetAgentTicketListUseCase(dispatcher, ticketRepository);
  }
}
