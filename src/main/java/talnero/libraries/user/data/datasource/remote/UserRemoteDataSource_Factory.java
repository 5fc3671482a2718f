/*
 * Builds UserRemoteDataSource objects for dependency injection. The constructor or create stores
 * two providers. Each get call pulls an HttpClient and an FSHttpGlobalErrorHandler from them and
 * hands both to newInstance.
 */
package talnero.libraries.user.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class UserRemoteDataSource_Factory implements Factory {
    private final Provider globalErrorHandlerProvider;
    private final Provider httpClientProvider;

    /**
     * Arguments arrive HTTP client first, then error handler. Swapping them would make the casts
     * in get throw ClassCastException.
     */
    public UserRemoteDataSource_Factory(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    public static UserRemoteDataSource_Factory create(Provider httpClientProvider, Provider globalErrorHandlerProvider) {
        return new UserRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    /**
     * Returns a new data source on every call, so any sharing depends only on what the two
     * providers return.
     */
    @Override
    public UserRemoteDataSource get() {
        return newInstance((io.ktor.client.HttpClient) this.httpClientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get());
    }

    public static UserRemoteDataSource newInstance(io.ktor.client.HttpClient httpClient, FSHttpGlobalErrorHandler globalErrorHandler) {
        return new UserRemoteDataSource(httpClient, globalErrorHandler);
    }
}
