package app.ticket.mapper;

import al.a_2;
import kotlinx.coroutines.K_2;
import pd.c_2;
import ticket.content.RelatedTicketsUtil;

/**
 * Produces ParentTicketMapper instances. All providers share one type, so a wrong order in
 * create() only fails at the casts in get().
 */
@SuppressWarnings("unchecked")
public final class ParentTicketMapperFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 repositoryProvider;

  private final a_2 mapperProvider;

  public ParentTicketMapperFactory(a_2 dispatcherProvider,
      a_2 repositoryProvider, a_2 mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ParentTicketMapperFactory create(a_2 dispatcherProvider,
      a_2 repositoryProvider, a_2 mapperProvider) {
    return new ParentTicketMapperFactory(dispatcherProvider, repositoryProvider, mapperProvider);
  }

  public static ParentTicketMapper newInstance(K_2 dispatcher,
      TicketDetailMapper ticketMapper, RelatedTicketsUtil relatedTicketsUtil) {
    return new ParentTicketMapper(dispatcher, ticketMapper, relatedTicketsUtil);
  }

  @Override
  public ParentTicketMapper get() {
    // repositoryProvider must yield a TicketDetailMapper and mapperProvider a RelatedTicketsUtil.
    // Each call builds a new mapper.
    return newInstance((K_2) dispatcherProvider.get(), (TicketDetailMapper) repositoryProvider.get(), (RelatedTicketsUtil) mapperProvider.get());
  }
}
