/*
 * Builds OnCallRepositoryImpl objects from three providers. get() asks each provider for its
 * object, casts it to the remote data source, local data source or user repository type, and
 * passes them to newInstance, which calls the constructor. create wraps the constructor for
 * callers holding providers, while newInstance serves callers that already hold the objects.
 */
package talnero.features.oncall.data.repository.impl;

import javax.inject.Provider;

import talnero.features.oncall.data.datasource.local.OnCallLocalDataSource;
import talnero.features.oncall.data.datasource.remote.OnCallRemoteDataSource;
import talnero.libraries.user.data.repository.UserRepository;

import dagger.internal.Factory;

public final class OnCallRepositoryImpl_Factory implements Factory {
    private final Provider onCallLocalDataSourceProvider;
    private final Provider onCallRemoteDataSourceProvider;
    private final Provider userRepositoryProvider;

    @Override
    public OnCallRepositoryImpl get() {
        // The providers are asked again on every call, so whether the dependencies are shared
        // depends on the providers, not on this factory.
        return newInstance((OnCallRemoteDataSource) this.onCallRemoteDataSourceProvider.get(), (OnCallLocalDataSource) this.onCallLocalDataSourceProvider.get(), (UserRepository) this.userRepositoryProvider.get());
    }

    /**
     * Parameter order is remote, local, user, which differs from the field order. All three share
     * the Provider type, so a swap compiles and fails only at the casts.
     */
    public OnCallRepositoryImpl_Factory(Provider onCallRemoteDataSourceProvider, Provider onCallLocalDataSourceProvider, Provider userRepositoryProvider) {
        this.onCallRemoteDataSourceProvider = onCallRemoteDataSourceProvider;
        this.onCallLocalDataSourceProvider = onCallLocalDataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static OnCallRepositoryImpl_Factory create(Provider onCallRemoteDataSourceProvider, Provider onCallLocalDataSourceProvider, Provider userRepositoryProvider) {
        return new OnCallRepositoryImpl_Factory(onCallRemoteDataSourceProvider, onCallLocalDataSourceProvider, userRepositoryProvider);
    }

    /**
     * Takes objects in remote, local, user order and performs no lookup or check of its own.
     */
    public static OnCallRepositoryImpl newInstance(OnCallRemoteDataSource onCallRemoteDataSource, OnCallLocalDataSource onCallLocalDataSource, UserRepository userRepository) {
        return new OnCallRepositoryImpl(onCallRemoteDataSource, onCallLocalDataSource, userRepository);
    }
}
