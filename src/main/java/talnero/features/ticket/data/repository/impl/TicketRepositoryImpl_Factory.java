package talnero.features.ticket.data.repository.impl;

import al.a_2;

import talnero.features.ticket.data.datasource.local.TicketLocalDataSource;
import talnero.features.ticket.data.datasource.remote.TicketRemoteDataSource;

import pd.c_2;

/**
 * The local data source provider comes first here, unlike ServiceCatalogRepositoryImpl_Factory;
 * providers passed to create in the other order fail only when get() casts them.
 */
public final class TicketRepositoryImpl_Factory implements c_2 {
  private final a_2 ticketLocalDataSourceProvider;

  private final a_2 ticketRemoteDataSourceProvider;

  public TicketRepositoryImpl_Factory(
      a_2 ticketLocalDataSourceProvider,
      a_2 ticketRemoteDataSourceProvider) {
    this.ticketLocalDataSourceProvider = ticketLocalDataSourceProvider;
    this.ticketRemoteDataSourceProvider = ticketRemoteDataSourceProvider;
  }

  @Override
  public TicketRepositoryImpl get() {
    // Each call reads both providers and builds a new TicketRepositoryImpl.
    return newInstance((TicketLocalDataSource) ticketLocalDataSourceProvider.get(),
        (TicketRemoteDataSource) ticketRemoteDataSourceProvider.get());
  }

  public static TicketRepositoryImpl_Factory create(
      a_2 ticketLocalDataSourceProvider,
      a_2 ticketRemoteDataSourceProvider) {
    return new TicketRepositoryImpl_Factory(ticketLocalDataSourceProvider, ticketRemoteDataSourceProvider);
  }

  public static TicketRepositoryImpl newInstance(TicketLocalDataSource localDataSource,
                                                 TicketRemoteDataSource remoteDataSource) {
    return new TicketRepositoryImpl(localDataSource, remoteDataSource);
  }
}
