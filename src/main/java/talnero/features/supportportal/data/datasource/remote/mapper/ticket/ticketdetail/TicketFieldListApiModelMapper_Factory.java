package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail;

import al.a_2;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Sits in the middle of the mapper chain: it takes the section and workspace field mappers and is
 * itself taken by TicketDetailApiModelMapper.
 */
public final class TicketFieldListApiModelMapper_Factory implements c_2<TicketFieldListApiModelMapper> {
  private final a_2<K_2> dispatcherProvider;

  /**
   * WorkspaceFieldApiModelMapper takes the same TicketFieldUtils type; whether both get one
   * instance depends on the providers passed in.
   */
  private final a_2<TicketFieldUtils> ticketFieldUtilsProvider;

  private final a_2<SectionListApiModelMapper> sectionListApiModelMapperProvider;

  private final a_2<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider;

  public TicketFieldListApiModelMapper_Factory(a_2<K_2> dispatcherProvider,
      a_2<TicketFieldUtils> ticketFieldUtilsProvider,
      a_2<SectionListApiModelMapper> sectionListApiModelMapperProvider,
      a_2<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFieldUtilsProvider = ticketFieldUtilsProvider;
    this.sectionListApiModelMapperProvider = sectionListApiModelMapperProvider;
    this.workspaceFieldApiModelMapperProvider = workspaceFieldApiModelMapperProvider;
  }

  /**
   * Reads all four providers on each call, in constructor parameter order, and builds a new mapper
   * every time.
   */
  @Override
  public TicketFieldListApiModelMapper get() {
    return newInstance(dispatcherProvider.get(), ticketFieldUtilsProvider.get(), sectionListApiModelMapperProvider.get(), workspaceFieldApiModelMapperProvider.get());
  }

  public static TicketFieldListApiModelMapper_Factory create(
      a_2<K_2> dispatcherProvider,
      a_2<TicketFieldUtils> ticketFieldUtilsProvider,
      a_2<SectionListApiModelMapper> sectionListApiModelMapperProvider,
      a_2<WorkspaceFieldApiModelMapper> workspaceFieldApiModelMapperProvider) {
    return new TicketFieldListApiModelMapper_Factory(dispatcherProvider, ticketFieldUtilsProvider, sectionListApiModelMapperProvider, workspaceFieldApiModelMapperProvider);
  }

  /**
   * All four parameter types differ, so passing arguments in the wrong order fails at compile time
   * rather than at run time.
   */
  public static TicketFieldListApiModelMapper newInstance(K_2 dispatcher,
      TicketFieldUtils ticketFieldUtils, SectionListApiModelMapper sectionListApiModelMapper,
      WorkspaceFieldApiModelMapper workspaceFieldApiModelMapper) {
    return new TicketFieldListApiModelMapper(dispatcher, ticketFieldUtils, sectionListApiModelMapper, workspaceFieldApiModelMapper);
  }
}
