/*
 * Dagger factory whose get call builds a new ParentTicketMapper from a CoroutineDispatcher, a
 * TicketDetailMapper and a RelatedTicketsUtil. It takes the same inputs in the same order as
 * ListProcessorFactory.
 */
package app.ticket.mapper;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import ticket.content.RelatedTicketsUtil;

@SuppressWarnings("unchecked")
public final class ParentTicketMapperFactory implements Factory {
  private final Provider dispatcherProvider;

  /**
   * Must supply the TicketDetailMapper, which is passed as the mapper's ticket mapper.
   */
  private final Provider repositoryProvider;

  /**
   * Must supply the RelatedTicketsUtil, which is the last argument.
   */
  private final Provider mapperProvider;

  public ParentTicketMapperFactory(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ParentTicketMapperFactory create(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    return new ParentTicketMapperFactory(dispatcherProvider, repositoryProvider, mapperProvider);
  }

  public static ParentTicketMapper newInstance(CoroutineDispatcher dispatcher,
      TicketDetailMapper ticketMapper, RelatedTicketsUtil relatedTicketsUtil) {
    return new ParentTicketMapper(dispatcher, ticketMapper, relatedTicketsUtil);
  }

  @Override
  public ParentTicketMapper get() {
    // Each provider is called once per get and its value is cast by position, so a provider of the
    // wrong type fails with ClassCastException here.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketDetailMapper) repositoryProvider.get(), (RelatedTicketsUtil) mapperProvider.get());
  }
}
