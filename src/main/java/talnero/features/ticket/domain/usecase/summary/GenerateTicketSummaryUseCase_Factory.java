/*
 * Supplies GenerateTicketSummaryUseCase objects built from a coroutine dispatcher and a
 * TicketRepository, each pulled from a Dagger provider. get() resolves both providers on every
 * call and hands the results to the static newInstance, the only place the constructor is called.
 * create wraps two providers in a new factory.
 */
package talnero.features.ticket.domain.usecase.summary;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GenerateTicketSummaryUseCase_Factory implements Factory<GenerateTicketSummaryUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  public GenerateTicketSummaryUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GenerateTicketSummaryUseCase get() {
    // Nothing is cached here, so two get() calls yield two distinct use case objects.
    return newInstance(dispatcherProvider.get(), ticketRepositoryProvider.get());
  }

  public static GenerateTicketSummaryUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new GenerateTicketSummaryUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GenerateTicketSummaryUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new GenerateTicketSummaryUseCase(dispatcher, ticketRepository);
  }
}
