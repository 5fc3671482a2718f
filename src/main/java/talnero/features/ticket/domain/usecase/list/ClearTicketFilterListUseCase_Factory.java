/*
 * Produces ClearTicketFilterListUseCase objects for Dagger's Factory contract. Create or the
 * constructor stores two providers, and each get call resolves a TicketRepository and a
 * CoroutineDispatcher and passes them to newInstance, which calls the use case constructor.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ClearTicketFilterListUseCase_Factory implements Factory {
  private final Provider ticketRepositoryProvider;

  private final Provider dispatcherProvider;

  @Override
  public ClearTicketFilterListUseCase get() {
    // Both providers are read on every call and newInstance always uses new, so each get yields a
    // distinct use case. A provider of another type makes its cast throw ClassCastException.
    return newInstance((TicketRepository) ticketRepositoryProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public ClearTicketFilterListUseCase_Factory(Provider ticketRepositoryProvider,
      Provider dispatcherProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ClearTicketFilterListUseCase_Factory create(
      Provider ticketRepositoryProvider, Provider dispatcherProvider) {
    return new ClearTicketFilterListUseCase_Factory(ticketRepositoryProvider, dispatcherProvider);
  }

  public static ClearTicketFilterListUseCase newInstance(TicketRepository ticketRepository,
      CoroutineDispatcher dispatcher) {
    return new ClearTicketFilterListUseCase(ticketRepository, dispatcher);
  }
}
