/*
 * Creates SolutionSupportRemoteDataSource for Dagger from two providers. create wraps the
 * HttpClient and error-handler providers, get resolves both, and newInstance passes them to the
 * constructor.
 */
package talnero.features.supportportal.data.datasource.remote;

import javax.inject.Provider;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class SolutionSupportRemoteDataSource_Factory implements Factory {
    private final Provider httpClientProvider;
    private final Provider globalErrorHandlerProvider;

    public SolutionSupportRemoteDataSource_Factory(final Provider httpClientProvider, final Provider globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    @Override
    public SolutionSupportRemoteDataSource get() {
        // Arguments go in constructor order, client first and then handler. A cast fails here if a
        // provider yields another type. Every call returns a new data source.
        return newInstance((io.ktor.client.HttpClient)this.httpClientProvider.get(), (FSHttpGlobalErrorHandler)this.globalErrorHandlerProvider.get());
    }

    public static SolutionSupportRemoteDataSource_Factory create(final Provider httpClientProvider, final Provider globalErrorHandlerProvider) {
        return new SolutionSupportRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    public static SolutionSupportRemoteDataSource newInstance(final io.ktor.client.HttpClient httpClient, final FSHttpGlobalErrorHandler globalErrorHandler) {
        return new SolutionSupportRemoteDataSource(httpClient, globalErrorHandler);
    }
}
