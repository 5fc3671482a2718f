package app.ticket.mapper;

import al.a_2;
import pd.c_2;
import ticket.content.AssociatedTicketsUtils;

/**
 * Every provider has the same type, so swapping them in create() still compiles and only fails at
 * the casts in get(). Each get() builds a new mapper.
 */
@SuppressWarnings("unchecked")
public final class AssociatedTicketsMapperFactory implements c_2 {
  private final a_2 ticketMapperProvider;

  private final a_2 labelMapperProvider;

  public AssociatedTicketsMapperFactory(a_2 ticketMapperProvider,
      a_2 labelMapperProvider) {
    this.ticketMapperProvider = ticketMapperProvider;
    this.labelMapperProvider = labelMapperProvider;
  }

  public static AssociatedTicketsMapperFactory create(a_2 ticketMapperProvider,
      a_2 labelMapperProvider) {
    return new AssociatedTicketsMapperFactory(ticketMapperProvider, labelMapperProvider);
  }

  public static AssociatedTicketsMapper newInstance(TicketItemConverter ticketMapper,
      AssociatedTicketsUtils associationTypeMapper) {
    return new AssociatedTicketsMapper(ticketMapper, associationTypeMapper);
  }

  @Override
  public AssociatedTicketsMapper get() {
    // labelMapperProvider must supply an AssociatedTicketsUtils.
    return newInstance((TicketItemConverter) ticketMapperProvider.get(), (AssociatedTicketsUtils) labelMapperProvider.get());
  }
}
