package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import al.a_2;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Needs only the dispatcher and TicketFieldUtils, the fewest dependencies among the field mappers
 * that TicketFieldListApiModelMapper takes.
 */
public final class WorkspaceFieldApiModelMapper_Factory implements c_2<WorkspaceFieldApiModelMapper> {
  private final a_2<K_2> dispatcherProvider;

  private final a_2<TicketFieldUtils> ticketFieldUtilsProvider;

  public WorkspaceFieldApiModelMapper_Factory(a_2<K_2> dispatcherProvider,
      a_2<TicketFieldUtils> ticketFieldUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldUtilsProvider = ticketFieldUtilsProvider;
  }

  /**
   * Reads both providers per call, so each call returns a newly built mapper.
   */
  @Override
  public WorkspaceFieldApiModelMapper get() {
    return newInstance(dispatcherProvider.get(), ticketFieldUtilsProvider.get());
  }

  public static WorkspaceFieldApiModelMapper_Factory create(
      a_2<K_2> dispatcherProvider,
      a_2<TicketFieldUtils> ticketFieldUtilsProvider) {
    return new WorkspaceFieldApiModelMapper_Factory(dispatcherProvider, ticketFieldUtilsProvider);
  }

  public static WorkspaceFieldApiModelMapper newInstance(K_2 dispatcher,
      TicketFieldUtils ticketFieldUtils) {
    return new WorkspaceFieldApiModelMapper(dispatcher, ticketFieldUtils);
  }
}
