package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds ClearTicketFilterListUseCase from two providers. Every get() call constructs a fresh
 * instance through newInstance.
 */
public final class ClearTicketFilterListUseCase_Factory implements c_2 {
  private final a_2 ticketRepositoryProvider;

  private final a_2 dispatcherProvider;

  @Override
  public ClearTicketFilterListUseCase get() {
    return newInstance((TicketRepository) ticketRepositoryProvider.get(), (K_2) dispatcherProvider.get());
  }

  public ClearTicketFilterListUseCase_Factory(a_2 ticketRepositoryProvider,
      a_2 dispatcherProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The repository provider comes first here, the reverse of the sibling factories. Swapping the
   * two still compiles but throws ClassCastException in get().
   */
  public static ClearTicketFilterListUseCase_Factory create(
      a_2 ticketRepositoryProvider, a_2 dispatcherProvider) {
    return new ClearTicketFilterListUseCase_Factory(ticketRepositoryProvider, dispatcherProvider);
  }

  public static ClearTicketFilterListUseCase newInstance(TicketRepository ticketRepository,
      K_2 dispatcher) {
    return new ClearTicketFilterListUseCase(ticketRepository, dispatcher);
  }
}
