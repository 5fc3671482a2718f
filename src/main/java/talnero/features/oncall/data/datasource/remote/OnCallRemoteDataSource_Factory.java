/*
 * Supplies OnCallRemoteDataSource objects. The factory holds Providers for a ktor HttpClient and
 * an FSHttpGlobalErrorHandler, and get() resolves both at call time and passes them to
 * newInstance, which constructs a new data source on each call.
 */
package talnero.features.oncall.data.datasource.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

public final class OnCallRemoteDataSource_Factory implements Factory {
    private final Provider globalErrorHandlerProvider;
    private final Provider httpClientProvider;

    /**
     * The parameter order here, HTTP client then error handler, differs from the order the fields
     * are declared in. Because fields are assigned by name, only the argument order matters to
     * callers.
     */
    public OnCallRemoteDataSource_Factory(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    public static OnCallRemoteDataSource_Factory create(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        return new OnCallRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    public static OnCallRemoteDataSource newInstance(io.ktor.client.HttpClient httpClient, FSHttpGlobalErrorHandler fSHttpGlobalErrorHandler) {
        return new OnCallRemoteDataSource(httpClient, fSHttpGlobalErrorHandler);
    }

    @Override
    public OnCallRemoteDataSource get() {
        // Casts each resolved value to its declared type, and a mismatch fails here.
        return newInstance((io.ktor.client.HttpClient) this.httpClientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get());
    }
}
