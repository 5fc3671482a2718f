package talnero.features.supportportal.data.datasource.remote;

import al.a_2;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

/**
 * Holds providers for the HTTP client and the global error handler and resolves them on each
 * get(), so no data source instance is shared between calls.
 */
public final class SolutionSupportRemoteDataSource_Factory implements c_2 {
    private final a_2 httpClientProvider;
    private final a_2 globalErrorHandlerProvider;

    public SolutionSupportRemoteDataSource_Factory(final a_2 httpClientProvider, final a_2 globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    @Override
    public SolutionSupportRemoteDataSource get() {
        return newInstance((Xj.a_2)this.httpClientProvider.get(), (FSHttpGlobalErrorHandler)this.globalErrorHandlerProvider.get());
    }

    public static SolutionSupportRemoteDataSource_Factory create(final a_2 httpClientProvider, final a_2 globalErrorHandlerProvider) {
        return new SolutionSupportRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    /**
     * Arguments go to the constructor in this order, client first.
     */
    public static SolutionSupportRemoteDataSource newInstance(final Xj.a_2 httpClient, final FSHttpGlobalErrorHandler globalErrorHandler) {
        return new SolutionSupportRemoteDataSource(httpClient, globalErrorHandler);
    }
}
