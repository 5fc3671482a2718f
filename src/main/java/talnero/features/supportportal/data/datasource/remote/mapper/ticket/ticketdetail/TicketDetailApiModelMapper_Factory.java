/*
 * Supplies TicketDetailApiModelMapper through Dagger's Factory contract from two providers, a
 * CoroutineDispatcher and a TicketFieldListApiModelMapper. get() resolves both providers and hands
 * the values to newInstance, which calls the mapper's constructor. create only wraps the providers
 * without resolving them, so no dependency is built until get() runs.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailApiModelMapper_Factory implements Factory<TicketDetailApiModelMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider;

  public TicketDetailApiModelMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldListApiModelMapperProvider = ticketFieldListApiModelMapperProvider;
  }

  @Override
  public TicketDetailApiModelMapper get() {
    // Providers are resolved in argument order, dispatcher first, and each get() returns a new
    // mapper built from freshly fetched dependencies.
    return newInstance(dispatcherProvider.get(), ticketFieldListApiModelMapperProvider.get());
  }

  public static TicketDetailApiModelMapper_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldListApiModelMapper> ticketFieldListApiModelMapperProvider) {
    return new TicketDetailApiModelMapper_Factory(dispatcherProvider, ticketFieldListApiModelMapperProvider);
  }

  public static TicketDetailApiModelMapper newInstance(CoroutineDispatcher dispatcher,
      TicketFieldListApiModelMapper ticketFieldListApiModelMapper) {
    return new TicketDetailApiModelMapper(dispatcher, ticketFieldListApiModelMapper);
  }
}
