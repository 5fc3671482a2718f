package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

public final class GetAgentTicketListUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketRepositoryProvider;

  /**
   * Resolves both providers on each call and casts their results. A null provider surfaces here as
   * a NullPointerException, not at construction.
   */
  @Override
  public GetAgentTicketListUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetAgentTicketListUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static GetAgentTicketListUseCase_Factory create(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider) {
    return new GetAgentTicketListUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  /**
   * Parameter order matches the GetAgentTicketListUseCase constructor: dispatcher, then
   * repository.
   */
  public static GetAgentTicketListUseCase newInstance(K_2 dispatcher,
      TicketRepository ticketRepository) {
    return new GetAgentTicketListUseCase(dispatcher, ticketRepository);
  }
}
