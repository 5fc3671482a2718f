/*
 * Builds TicketLibRepositoryImpl for Dagger from a remote and a local data source provider. On
 * each get it asks both providers again and passes their results to the constructor, remote first.
 * create builds the factory itself, and newInstance constructs the repository directly when the
 * caller already has both data sources.
 */
package talnero.libraries.ticket.lib.data.repository.impl;

import javax.inject.Provider;

import talnero.libraries.ticket.lib.data.datasource.local.TicketLibLocalDataSource;
import talnero.libraries.ticket.lib.data.datasource.remote.TicketLibRemoteDataSource;

import dagger.internal.Factory;

public final class TicketLibRepositoryImpl_Factory implements Factory {
    private final Provider ticketLibLocalDSProvider;
    private final Provider ticketLibRemoteDSProvider;

    /**
     * The parameter order (remote, then local) differs from the field declaration order and must
     * stay aligned with create and newInstance.
     */
    public TicketLibRepositoryImpl_Factory(Provider ticketLibRemoteDSProvider, Provider ticketLibLocalDSProvider) {
        this.ticketLibRemoteDSProvider = ticketLibRemoteDSProvider;
        this.ticketLibLocalDSProvider = ticketLibLocalDSProvider;
    }

    public static TicketLibRepositoryImpl_Factory create(Provider ticketLibRemoteDSProvider, Provider ticketLibLocalDSProvider) {
        return new TicketLibRepositoryImpl_Factory(ticketLibRemoteDSProvider, ticketLibLocalDSProvider);
    }

    public static TicketLibRepositoryImpl newInstance(TicketLibRemoteDataSource ticketLibRemoteDataSource, TicketLibLocalDataSource ticketLibLocalDataSource) {
        return new TicketLibRepositoryImpl(ticketLibRemoteDataSource, ticketLibLocalDataSource);
    }

    @Override
    public TicketLibRepositoryImpl get() {
        // The raw providers are cast to the concrete data source types, so a mis-bound provider
        // fails here at runtime.
        return newInstance((TicketLibRemoteDataSource) this.ticketLibRemoteDSProvider.get(), (TicketLibLocalDataSource) this.ticketLibLocalDSProvider.get());
    }
}
