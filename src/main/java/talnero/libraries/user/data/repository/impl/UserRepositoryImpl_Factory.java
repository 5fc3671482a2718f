/*
 * Builds UserRepositoryImpl for dependency injection from two providers, one for the remote and
 * one for the local user data source. Each get call pulls one of each and passes them to
 * newInstance in that order.
 */
package talnero.libraries.user.data.repository.impl;

import javax.inject.Provider;

import talnero.libraries.user.data.datasource.local.UserLocalDataSource;
import talnero.libraries.user.data.datasource.remote.UserRemoteDataSource;

import dagger.internal.Factory;

public final class UserRepositoryImpl_Factory implements Factory {
    private final Provider userLocalDSProvider;
    private final Provider userRemoteDSProvider;

    /**
     * The remote provider comes first. Passing them the other way round makes the casts in get
     * throw ClassCastException.
     */
    public UserRepositoryImpl_Factory(Provider userRemoteDSProvider, Provider userLocalDSProvider) {
        this.userRemoteDSProvider = userRemoteDSProvider;
        this.userLocalDSProvider = userLocalDSProvider;
    }

    public static UserRepositoryImpl_Factory create(Provider userRemoteDSProvider, Provider userLocalDSProvider) {
        return new UserRepositoryImpl_Factory(userRemoteDSProvider, userLocalDSProvider);
    }

    /**
     * Nothing is cached here: each call builds a fresh repository.
     */
    @Override
    public UserRepositoryImpl get() {
        return newInstance((UserRemoteDataSource) this.userRemoteDSProvider.get(), (UserLocalDataSource) this.userLocalDSProvider.get());
    }

    public static UserRepositoryImpl newInstance(UserRemoteDataSource userRemoteDataSource, UserLocalDataSource userLocalDataSource) {
        return new UserRepositoryImpl(userRemoteDataSource, userLocalDataSource);
    }
}
