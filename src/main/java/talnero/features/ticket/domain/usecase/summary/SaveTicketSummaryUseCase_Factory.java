package talnero.features.ticket.domain.usecase.summary;

import inject.DependencyProvider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.Factory;

/**
 * Supplies SaveTicketSummaryUseCase, which takes the same dispatcher and repository inputs as the
 * generate use case.
 */
public final class SaveTicketSummaryUseCase_Factory implements Factory<SaveTicketSummaryUseCase> {
  private final DependencyProvider<CoroutineDispatcher> dispatcherProvider;

  private final DependencyProvider<TicketRepository> ticketRepositoryProvider;

  public SaveTicketSummaryUseCase_Factory(DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<TicketRepository> ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public SaveTicketSummaryUseCase get() {
    // Each call asks both providers again and returns a new instance.
    return newInstance(dispatcherProvider.get(), ticketRepositoryProvider.get());
  }

  public static SaveTicketSummaryUseCase_Factory create(
      DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<TicketRepository> ticketRepositoryProvider) {
    return new SaveTicketSummaryUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static SaveTicketSummaryUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new SaveTicketSummaryUseCase(dispatcher, ticketRepository);
  }
}
