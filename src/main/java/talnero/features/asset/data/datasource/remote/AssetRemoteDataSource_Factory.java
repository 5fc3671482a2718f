package talnero.features.asset.data.datasource.remote;

import al.a_2;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

/**
 * Builds an AssetRemoteDataSource from an HTTP client and a global error handler.
 */
public final class AssetRemoteDataSource_Factory implements c_2 {
    private final a_2 globalErrorHandlerProvider;
    private final a_2 httpClientProvider;

    /**
     * The HTTP client comes first and the error handler second. create() and newInstance() keep
     * this order.
     */
    public AssetRemoteDataSource_Factory(a_2 httpClientProvider, a_2 globalErrorHandlerProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    }

    public static AssetRemoteDataSource_Factory create(a_2 httpClientProvider, a_2 globalErrorHandlerProvider) {
        return new AssetRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider);
    }

    public static AssetRemoteDataSource newInstance(Xj.a_2 httpClient, FSHttpGlobalErrorHandler globalErrorHandler) {
        return new AssetRemoteDataSource(httpClient, globalErrorHandler);
    }

    @Override
    public AssetRemoteDataSource get() {
        // Both providers are read on every call. A provider of the wrong type fails here with
        // ClassCastException.
        return newInstance((Xj.a_2) this.httpClientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get());
    }
}
