package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Factory for GetTicketFilterDetailUseCase. It holds the dispatcher and repository providers and
 * builds a new use case on each get() call.
 */
public final class GetTicketFilterDetailUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketRepositoryProvider;

  @Override
  public GetTicketFilterDetailUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetTicketFilterDetailUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  /**
   * The dispatcher provider must come before the repository provider. The shared parameter type
   * lets a swap compile and then fail later with ClassCastException.
   */
  public static GetTicketFilterDetailUseCase_Factory create(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    return new GetTicketFilterDetailUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetTicketFilterDetailUseCase newInstance(K_2 dispatcher,
      TicketRepository ticketRepository) {
    return new GetTicketFilterDetailUseCase(dispatcher, ticketRepository);
  }
}
