package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import al.a_2;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Depends on TicketFieldListApiModelMapper, so building this mapper also builds that mapper's own
 * dependencies.
 */
public final class TicketDetailApiModelMapper_Factory implements c_2<TicketDetailApiModelMapper> {
  private final a_2<K_2> dispatcherProvider;

  private final a_2<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider;

  public TicketDetailApiModelMapper_Factory(a_2<K_2> dispatcherProvider,
      a_2<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldListApiModelMapperProvider = ticketFieldListApiModelMapperProvider;
  }

  /**
   * Reads both providers on each call and constructs a new mapper, so nothing is cached here.
   */
  @Override
  public TicketDetailApiModelMapper get() {
    return newInstance(dispatcherProvider.get(), ticketFieldListApiModelMapperProvider.get());
  }

  public static TicketDetailApiModelMapper_Factory create(a_2<K_2> dispatcherProvider,
      a_2<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider) {
    return new TicketDetailApiModelMapper_Factory(dispatcherProvider, ticketFieldListApiModelMapperProvider);
  }

  /**
   * Argument order must match the TicketDetailApiModelMapper constructor.
   */
  public static TicketDetailApiModelMapper newInstance(K_2 dispatcher,
      TicketFieldListApiModelMapper ticketFieldListApiModelMapper) {
    return new TicketDetailApiModelMapper(dispatcher, ticketFieldListApiModelMapper);
  }
}
