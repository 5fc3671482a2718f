/*
 * Builds a TicketRepositoryImpl for Dagger from a local and a remote ticket data source. get pulls
 * one value from each stored provider, casts it and forwards both to newInstance. Here local comes
 * before remote, the reverse of the service catalog factory.
 */
package talnero.features.ticket.data.repository.impl;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.local.TicketLocalDataSource;
import talnero.features.ticket.data.datasource.remote.TicketRemoteDataSource;

import dagger.internal.Factory;

public final class TicketRepositoryImpl_Factory implements Factory {
  private final Provider ticketLocalDataSourceProvider;

  private final Provider ticketRemoteDataSourceProvider;

  public TicketRepositoryImpl_Factory(
      Provider ticketLocalDataSourceProvider,
      Provider ticketRemoteDataSourceProvider) {
    this.ticketLocalDataSourceProvider = ticketLocalDataSourceProvider;
    this.ticketRemoteDataSourceProvider = ticketRemoteDataSourceProvider;
  }

  @Override
  public TicketRepositoryImpl get() {
    // Swapping the two providers passed to create would only surface here, as a ClassCastException
    // from these casts.
    return newInstance((TicketLocalDataSource) ticketLocalDataSourceProvider.get(),
        (TicketRemoteDataSource) ticketRemoteDataSourceProvider.get());
  }

  public static TicketRepositoryImpl_Factory create(
      Provider ticketLocalDataSourceProvider,
      Provider ticketRemoteDataSourceProvider) {
    return new TicketRepositoryImpl_Factory(ticketLocalDataSourceProvider, ticketRemoteDataSourceProvider);
  }

  public static TicketRepositoryImpl newInstance(TicketLocalDataSource localDataSource,
                                                 TicketRemoteDataSource remoteDataSource) {
    // Instances made here bypass the providers, so the caller owns both data sources.
    return new TicketRepositoryImpl(localDataSource, remoteDataSource);
  }
}
