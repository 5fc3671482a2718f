/*
 * Builds TimeEntryRepositoryImpl from a remote and a local data source, each fetched from its
 * provider when get is called. create wraps two providers, while newInstance lets callers who
 * already hold both sources construct the repository directly.
 */
package talnero.libraries.timeentry.data.repository.impl;

import dagger.internal.Factory;

import talnero.libraries.timeentry.data.datasource.local.TimeEntryLocalDataSource;
import talnero.libraries.timeentry.data.datasource.remote.TimeEntryRemoteDataSource;

import javax.inject.Provider;

public final class TimeEntryRepositoryImpl_Factory implements Factory {
    private final Provider timeEntryLocalDSProvider;
    private final Provider timeEntryRemoteDSProvider;

    @Override
    public TimeEntryRepositoryImpl get() {
        return newInstance((TimeEntryRemoteDataSource) this.timeEntryRemoteDSProvider.get(), (TimeEntryLocalDataSource) this.timeEntryLocalDSProvider.get());
    }

    /**
     * Argument order matters: the first provider must yield the remote source and the second the
     * local one, because get casts them that way.
     */
    public TimeEntryRepositoryImpl_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.timeEntryRemoteDSProvider = dependencyProvider;
        this.timeEntryLocalDSProvider = dependencyProvider2;
    }

    public static TimeEntryRepositoryImpl_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new TimeEntryRepositoryImpl_Factory(dependencyProvider, dependencyProvider2);
    }

    public static TimeEntryRepositoryImpl newInstance(TimeEntryRemoteDataSource timeEntryRemoteDataSource, TimeEntryLocalDataSource timeEntryLocalDataSource) {
        return new TimeEntryRepositoryImpl(timeEntryRemoteDataSource, timeEntryLocalDataSource);
    }
}
