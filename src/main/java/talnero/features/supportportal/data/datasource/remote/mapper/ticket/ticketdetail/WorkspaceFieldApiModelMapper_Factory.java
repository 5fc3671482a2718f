/*
 * Supplies WorkspaceFieldApiModelMapper through Dagger's Factory contract from a
 * CoroutineDispatcher provider and a TicketFieldUtils provider. The providers are stored at
 * construction and only resolved inside get(), which forwards the two values to newInstance and
 * from there to the mapper's constructor.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class WorkspaceFieldApiModelMapper_Factory implements Factory<WorkspaceFieldApiModelMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketFieldUtils> ticketFieldUtilsProvider;

  public WorkspaceFieldApiModelMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldUtils> ticketFieldUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldUtilsProvider = ticketFieldUtilsProvider;
  }

  @Override
  public WorkspaceFieldApiModelMapper get() {
    // Both providers are queried on every call, so each result is a new mapper instance;
    // TicketFieldUtils comes from the same provider type that
    // TicketFieldListApiModelMapper_Factory uses.
    return newInstance(dispatcherProvider.get(), ticketFieldUtilsProvider.get());
  }

  public static WorkspaceFieldApiModelMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldUtils> ticketFieldUtilsProvider) {
    return new WorkspaceFieldApiModelMapper_Factory(dispatcherProvider, ticketFieldUtilsProvider);
  }

  public static WorkspaceFieldApiModelMapper newInstance(CoroutineDispatcher dispatcher,
      TicketFieldUtils ticketFieldUtils) {
    return new WorkspaceFieldApiModelMapper(dispatcher, ticketFieldUtils);
  }
}
