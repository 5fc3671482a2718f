/*
 * Dagger factory whose get call builds a new AssociatedTicketsMapper2 from a CoroutineDispatcher,
 * a TicketHeaderMapper and an AssociatedTicketsUtils, each fetched from its provider on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import ticket.content.AssociatedTicketsUtils;

@SuppressWarnings("unchecked")
public final class DetailSourceFactory implements Factory {
  private final Provider dispatcherProvider;

  /**
   * Must supply the TicketHeaderMapper passed as the mapper's second argument; get casts its value
   * to that type.
   */
  private final Provider repositoryProvider;

  /**
   * Must supply the AssociatedTicketsUtils passed as the third argument.
   */
  private final Provider mapperProvider;

  public DetailSourceFactory(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DetailSourceFactory create(Provider dispatcherProvider,
      Provider repositoryProvider, Provider mapperProvider) {
    return new DetailSourceFactory(dispatcherProvider, repositoryProvider, mapperProvider);
  }

  public static AssociatedTicketsMapper2 newInstance(CoroutineDispatcher dispatcher,
      TicketHeaderMapper ticketListUIMapper, AssociatedTicketsUtils associatedTicketsUtils) {
    return new AssociatedTicketsMapper2(dispatcher, ticketListUIMapper, associatedTicketsUtils);
  }

  @Override
  public AssociatedTicketsMapper2 get() {
    // Every provider is called once per get, so two mappers share an object only when a provider
    // itself returns the same one.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketHeaderMapper) repositoryProvider.get(), (AssociatedTicketsUtils) mapperProvider.get());
  }
}
