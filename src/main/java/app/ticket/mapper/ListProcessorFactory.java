/*
 * Dagger factory whose get call builds a new ChildTicketsMapper from a CoroutineDispatcher, a
 * TicketDetailMapper and a RelatedTicketsUtil, each fetched from its provider on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import ticket.content.RelatedTicketsUtil;

@SuppressWarnings("unchecked")
public final class ListProcessorFactory implements Factory {
  private final Provider dispatcherProvider;

  /**
   * Must supply the TicketDetailMapper, which is the mapper's second argument.
   */
  private final Provider repositoryProvider;

  /**
   * Must supply the RelatedTicketsUtil, which is the third argument.
   */
  private final Provider mapperProvider;

  public ListProcessorFactory(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ListProcessorFactory create(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    return new ListProcessorFactory(dispatcherProvider, repositoryProvider, mapperProvider);
  }

  public static ChildTicketsMapper newInstance(CoroutineDispatcher dispatcher,
      TicketDetailMapper ticketDetailMapper, RelatedTicketsUtil relatedTicketsUtil) {
    return new ChildTicketsMapper(dispatcher, ticketDetailMapper, relatedTicketsUtil);
  }

  @Override
  public ChildTicketsMapper get() {
    // Values are cast by position, so swapping two providers at the call site fails with
    // ClassCastException when get runs.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketDetailMapper) repositoryProvider.get(), (RelatedTicketsUtil) mapperProvider.get());
  }
}
