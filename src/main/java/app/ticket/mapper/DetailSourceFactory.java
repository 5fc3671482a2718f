package app.ticket.mapper;

import al.a_2;
import kotlinx.coroutines.K_2;
import pd.c_2;
import ticket.content.AssociatedTicketsUtils;

/**
 * Produces AssociatedTicketsMapper2 instances. All three providers share one type, so a wrong
 * order in create() only shows up as a failed cast in get().
 */
@SuppressWarnings("unchecked")
public final class DetailSourceFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 repositoryProvider;

  private final a_2 mapperProvider;

  public DetailSourceFactory(a_2 dispatcherProvider,
      a_2 repositoryProvider, a_2 mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DetailSourceFactory create(a_2 dispatcherProvider,
      a_2 repositoryProvider, a_2 mapperProvider) {
    return new DetailSourceFactory(dispatcherProvider, repositoryProvider, mapperProvider);
  }

  public static AssociatedTicketsMapper2 newInstance(K_2 dispatcher,
      TicketHeaderMapper ticketListUIMapper, AssociatedTicketsUtils associatedTicketsUtils) {
    return new AssociatedTicketsMapper2(dispatcher, ticketListUIMapper, associatedTicketsUtils);
  }

  @Override
  public AssociatedTicketsMapper2 get() {
    // repositoryProvider must yield a TicketHeaderMapper and mapperProvider an
    // AssociatedTicketsUtils. Each call builds a new mapper.
    return newInstance((K_2) dispatcherProvider.get(), (TicketHeaderMapper) repositoryProvider.get(), (AssociatedTicketsUtils) mapperProvider.get());
  }
}
