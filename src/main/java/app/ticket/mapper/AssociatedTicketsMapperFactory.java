package app.ticket.mapper;

import javax.inject.Provider;
import dagger.internal.Factory;
import ticket.content.AssociatedTicketsUtils;

/**
 * Every provider has the same type, so swapping them in create() still compiles and only fails at
 * the casts in get(). Each get() builds a new mapper.
 */
@SuppressWarnings("unchecked")
public final class AssociatedTicketsMapperFactory implements Factory {
  private final Provider ticketMapperProvider;

  private final Provider labelMapperProvider;

  public AssociatedTicketsMapperFactory(Provider ticketMapperProvider,
      Provider labelMapperProvider) {
    this.ticketMapperProvider = ticketMapperProvider;
    this.labelMapperProvider = labelMapperProvider;
  }

  public static AssociatedTicketsMapperFactory create(Provider ticketMapperProvider,
      Provider labelMapperProvider) {
    return new AssociatedTicketsMapperFactory(ticketMapperProvider, labelMapperProvider);
  }

  public static AssociatedTicketsMapper newInstance(TicketListItemConverter ticketMapper,
      AssociatedTicketsUtils associationTypeMapper) {
    return new AssociatedTicketsMapper(ticketMapper, associationTypeMapper);
  }

  @Override
  public AssociatedTicketsMapper get() {
    // labelMapperProvider must supply an AssociatedTicketsUtils.
    return newInstance((TicketListItemConverter) ticketMapperProvider.get(), (AssociatedTicketsUtils) labelMapperProvider.get());
  }
}
