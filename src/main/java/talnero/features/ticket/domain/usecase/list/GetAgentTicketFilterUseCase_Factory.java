package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Providers are only stored, so nothing is resolved until get(). Each get() yields a new
 * GetAgentTicketFilterUseCase.
 */
public final class GetAgentTicketFilterUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketRepositoryProvider;

  @Override
  public GetAgentTicketFilterUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetAgentTicketFilterUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  /**
   * Both arguments share one type, so the compiler cannot check their order. Pass the dispatcher
   * first, then the repository, or the casts in get() fail.
   */
  public static GetAgentTicketFilterUseCase_Factory create(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    return new GetAgentTicketFilterUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetAgentTicketFilterUseCase newInstance(K_2 dispatcher,
      TicketRepository ticketRepository) {
    return new GetAgentTicketFilterUseCase(dispatcher, ticketRepository);
  }
}
