/*
 * A Dagger Factory that builds an AssetRemoteDataSource from a Ktor HttpClient provider and an
 * FSHttpGlobalErrorHandler provider. Both providers are resolved on every get(), so each call
 * constructs a new data source from whatever they return then.
 */
package talnero.features.asset.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class AssetRemoteDataSource_Factory implements Factory {
    private final Provider globalErrorHandlerProvider;
    private final Provider httpClientProvider;

    /**
     * Takes the HTTP client provider first and the error handler provider second, and create keeps
     * that order. Fields are assigned by name, so their declaration order has no effect.
     */
    public AssetRemoteDataSource_Factory(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    public static AssetRemoteDataSource_Factory create(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        return new AssetRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the data source without going through
     * providers.
     */
    public static AssetRemoteDataSource newInstance(io.ktor.client.HttpClient httpClient, FSHttpGlobalErrorHandler globalErrorHandler) {
        return new AssetRemoteDataSource(httpClient, globalErrorHandler);
    }

    @Override
    public AssetRemoteDataSource get() {
        // Each call queries both providers anew and casts their results. A provider that returns
        // another type fails here with ClassCastException.
        return newInstance((io.ktor.client.HttpClient) this.httpClientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get());
    }
}
