/*
 * Builds ChangeRepositoryImpl objects from four stored providers: the remote data source, the
 * local data source, the user repository and Gson. get pulls one value from each provider, casts
 * it to the expected type and hands all four to newInstance, which calls the ChangeRepositoryImpl
 * constructor. create is a static twin of the constructor. Callers that already hold the four
 * objects can use newInstance to skip the providers.
 */
package talnero.features.change.data.repository.impl;

import javax.inject.Provider;

import com.google.gson.Gson;

import talnero.features.change.data.datasource.local.ChangeLocalDataSource;
import talnero.features.change.data.datasource.remote.ChangeRemoteDataSource;
import talnero.libraries.user.data.repository.UserRepository;

import dagger.internal.Factory;

public final class ChangeRepositoryImpl_Factory implements Factory {
    /**
     * These four fields keep the constructor's order, and get reads them in that same order.
     */
    private final Provider changeRemoteDataSourceProvider;
    private final Provider changeLocalDataSourceProvider;
    private final Provider userRepositoryProvider;
    private final Provider gsonProvider;

    /**
     * Arguments must follow this order: remote source, local source, user repository, Gson. All
     * four have the same Provider type, so swapping two still compiles and fails only
     * when get casts.
     */
    public ChangeRepositoryImpl_Factory(Provider changeRemoteDataSourceProvider, Provider changeLocalDataSourceProvider,
                                        Provider userRepositoryProvider, Provider gsonProvider) {
        this.changeRemoteDataSourceProvider = changeRemoteDataSourceProvider;
        this.changeLocalDataSourceProvider = changeLocalDataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ChangeRepositoryImpl_Factory create(Provider changeRemoteDataSourceProvider, Provider changeLocalDataSourceProvider,
                                                      Provider userRepositoryProvider, Provider gsonProvider) {
        return new ChangeRepositoryImpl_Factory(changeRemoteDataSourceProvider, changeLocalDataSourceProvider, userRepositoryProvider, gsonProvider);
    }

    /**
     * Parameter order matches the ChangeRepositoryImpl constructor exactly, and no checks or
     * defaults are applied here.
     */
    public static ChangeRepositoryImpl newInstance(ChangeRemoteDataSource changeRemoteDataSource, ChangeLocalDataSource changeLocalDataSource,
                                                   UserRepository userRepository, Gson gson) {
        return new ChangeRepositoryImpl(changeRemoteDataSource, changeLocalDataSource, userRepository, gson);
    }

    @Override
    public ChangeRepositoryImpl get() {
        // Each call returns a new ChangeRepositoryImpl. If a provider throws or yields the wrong
        // type, the call stops before the object is constructed.
        return newInstance(
                (ChangeRemoteDataSource) this.changeRemoteDataSourceProvider.get(),
                (ChangeLocalDataSource) this.changeLocalDataSourceProvider.get(),
                (UserRepository) this.userRepositoryProvider.get(),
                (Gson) this.gsonProvider.get()
        );
    }
}
