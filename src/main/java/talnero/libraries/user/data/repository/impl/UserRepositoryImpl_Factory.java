package talnero.libraries.user.data.repository.impl;

import al.a_2;

import talnero.libraries.user.data.datasource.local.UserLocalDataSource;
import talnero.libraries.user.data.datasource.remote.UserRemoteDataSource;

import pd.c_2;

/**
 * Builds a UserRepositoryImpl. get() resolves both data sources and constructs a new repository on
 * each call, so this factory shares no instance.
 */
public final class UserRepositoryImpl_Factory implements c_2 {
    private final a_2 userLocalDSProvider;
    private final a_2 userRemoteDSProvider;

    public UserRepositoryImpl_Factory(a_2 userRemoteDSProvider, a_2 userLocalDSProvider) {
        this.userRemoteDSProvider = userRemoteDSProvider;
        this.userLocalDSProvider = userLocalDSProvider;
    }

    public static UserRepositoryImpl_Factory create(a_2 userRemoteDSProvider, a_2 userLocalDSProvider) {
        return new UserRepositoryImpl_Factory(userRemoteDSProvider, userLocalDSProvider);
    }

    @Override
    public UserRepositoryImpl get() {
        // The remote source goes first and the local second, matching the constructor. The casts
        // throw ClassCastException on a mismatched type.
        return newInstance((UserRemoteDataSource) this.userRemoteDSProvider.get(), (UserLocalDataSource) this.userLocalDSProvider.get());
    }

    public static UserRepositoryImpl newInstance(UserRemoteDataSource userRemoteDataSource, UserLocalDataSource userLocalDataSource) {
        return new UserRepositoryImpl(userRemoteDataSource, userLocalDataSource);
    }
}
