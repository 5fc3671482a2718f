/*
 * Supplies TicketFieldListApiModelMapper through Dagger's Factory contract, assembling it from
 * four providers: a CoroutineDispatcher, TicketFieldUtils, SectionListApiModelMapper and
 * WorkspaceFieldApiModelMapper. The two mapper dependencies have their own factories in this
 * package, so when those factories back the providers, a get() here also drives their get()
 * methods. create only stores the providers. get() resolves them and passes the values to
 * newInstance, which invokes the constructor.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketFieldListApiModelMapper_Factory implements Factory<TicketFieldListApiModelMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketFieldUtils> ticketFieldUtilsProvider;

  private final Provider<SectionListApiModelMapper> sectionListApiModelMapperProvider;

  private final Provider<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider;

  public TicketFieldListApiModelMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldUtils> ticketFieldUtilsProvider,
      Provider<SectionListApiModelMapper> sectionListApiModelMapperProvider,
      Provider<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldUtilsProvider = ticketFieldUtilsProvider;
    this.sectionListApiModelMapperProvider = sectionListApiModelMapperProvider;
    this.workspaceFieldApiModelMapperProvider = workspaceFieldApiModelMapperProvider;
  }

  @Override
  public TicketFieldListApiModelMapper get() {
    // Each call asks every provider again and returns a new mapper, so one get() can construct up
    // to four fresh dependencies, depending on how each provider is scoped.
    return newInstance(dispatcherProvider.get(), ticketFieldUtilsProvider.get(), sectionListApiModelMapperProvider.get(), workspaceFieldApiModelMapperProvider.get());
  }

  public static TicketFieldListApiModelMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketFieldUtils> ticketFieldUtilsProvider,
      Provider<SectionListApiModelMapper> sectionListApiModelMapperProvider,
      Provider<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider) {
    return new TicketFieldListApiModelMapper_Factory(dispatcherProvider, ticketFieldUtilsProvider, sectionListApiModelMapperProvider, workspaceFieldApiModelMapperProvider);
  }

  /**
   * Lets callers build the mapper directly from ready-made dependencies and skip providers
   * entirely.
   */
  public static TicketFieldListApiModelMapper newInstance(CoroutineDispatcher dispatcher,
      TicketFieldUtils ticketFieldUtils, SectionListApiModelMapper sectionListApiModelMapper,
      WorkspaceFieldApiModelMapper workspaceFieldApiModelMapper) {
    return new TicketFieldListApiModelMapper(dispatcher, ticketFieldUtils, sectionListApiModelMapper, workspaceFieldApiModelMapper);
  }
}
