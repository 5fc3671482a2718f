/*
 * Supplies SaveTicketSummaryUseCase objects from a coroutine dispatcher provider and a
 * TicketRepository provider, the same dependencies the summary generation factory in this package
 * uses. Each get() call resolves both providers afresh and forwards the results through the static
 * newInstance. create is the static way to obtain a factory from the two providers.
 */
package talnero.features.ticket.domain.usecase.summary;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SaveTicketSummaryUseCase_Factory implements Factory<SaveTicketSummaryUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  public SaveTicketSummaryUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public SaveTicketSummaryUseCase get() {
    return newInstance(dispatcherProvider.get(), ticketRepositoryProvider.get());
  }

  public static SaveTicketSummaryUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new SaveTicketSummaryUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies rather than providers, so it builds the use case without
   * any Dagger wiring.
   */
  public static SaveTicketSummaryUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new SaveTicketSummaryUseCase(dispatcher, ticketRepository);
  }
}
