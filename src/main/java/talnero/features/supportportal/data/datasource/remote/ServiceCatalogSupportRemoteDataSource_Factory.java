package talnero.features.supportportal.data.datasource.remote;

import al.a_2;

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogDetailApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import pd.c_2;

/**
 * Builds ServiceCatalogSupportRemoteDataSource from three providers. It holds the providers, not
 * their values, so each dependency is resolved only when get() runs.
 */
public final class ServiceCatalogSupportRemoteDataSource_Factory implements c_2 {
    private final a_2 httpClientProvider;
    private final a_2 globalErrorHandlerProvider;
    private final a_2 serviceCatalogDetailApiModelMapperProvider;

    public ServiceCatalogSupportRemoteDataSource_Factory(final a_2 httpClientProvider, final a_2 globalErrorHandlerProvider, final a_2 serviceCatalogDetailApiModelMapperProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.serviceCatalogDetailApiModelMapperProvider = serviceCatalogDetailApiModelMapperProvider;
    }

    /**
     * Every call asks each provider again and constructs a new data source. The casts throw
     * ClassCastException here if a provider is bound to the wrong type.
     */
    @Override
    public ServiceCatalogSupportRemoteDataSource get() {
        return newInstance((Xj.a_2)this.httpClientProvider.get(), (FSHttpGlobalErrorHandler)this.globalErrorHandlerProvider.get(), (ServiceCatalogDetailApiModelMapper)this.serviceCatalogDetailApiModelMapperProvider.get());
    }

    public static ServiceCatalogSupportRemoteDataSource_Factory create(final a_2 httpClientProvider, final a_2 globalErrorHandlerProvider, final a_2 serviceCatalogDetailApiModelMapperProvider) {
        return new ServiceCatalogSupportRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider, serviceCatalogDetailApiModelMapperProvider);
    }

    public static ServiceCatalogSupportRemoteDataSource newInstance(final Xj.a_2 httpClient, final FSHttpGlobalErrorHandler globalErrorHandler, final ServiceCatalogDetailApiModelMapper serviceCatalogDetailApiModelMapper) {
        return new ServiceCatalogSupportRemoteDataSource(httpClient, globalErrorHandler, serviceCatalogDetailApiModelMapper);
    }
}
