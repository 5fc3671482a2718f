/*
 * Builds SRRepositoryImpl for Dagger. The factory keeps one provider per dependency, and on each
 * get it asks both providers for a data source and hands the two to the constructor. create wires
 * the factory from providers, while newInstance builds the repository from dependencies the caller
 * already holds.
 */
package talnero.libraries.ticket.lib.data.repository.impl;

import javax.inject.Provider;

import talnero.libraries.ticket.lib.data.datasource.local.SRLocalDataSource;
import talnero.libraries.ticket.lib.data.datasource.remote.SRRemoteDataSource;

import dagger.internal.Factory;

public final class SRRepositoryImpl_Factory implements Factory {
    private final Provider srLocalDataSourceProvider;
    private final Provider srRemoteDataSourceProvider;

    /**
     * The remote provider comes first here even though the local field is declared first; the
     * argument order must match create.
     */
    public SRRepositoryImpl_Factory(Provider srRemoteDataSourceProvider, Provider srLocalDataSourceProvider) {
        this.srRemoteDataSourceProvider = srRemoteDataSourceProvider;
        this.srLocalDataSourceProvider = srLocalDataSourceProvider;
    }

    public static SRRepositoryImpl_Factory create(Provider srRemoteDataSourceProvider, Provider srLocalDataSourceProvider) {
        return new SRRepositoryImpl_Factory(srRemoteDataSourceProvider, srLocalDataSourceProvider);
    }

    public static SRRepositoryImpl newInstance(SRRemoteDataSource srRemoteDataSource, SRLocalDataSource srLocalDataSource) {
        return new SRRepositoryImpl(srRemoteDataSource, srLocalDataSource);
    }

    @Override
    public SRRepositoryImpl get() {
        // The providers are raw, so each result is cast; a provider of the wrong type fails here
        // with ClassCastException.
        return newInstance((SRRemoteDataSource) this.srRemoteDataSourceProvider.get(), (SRLocalDataSource) this.srLocalDataSourceProvider.get());
    }
}
