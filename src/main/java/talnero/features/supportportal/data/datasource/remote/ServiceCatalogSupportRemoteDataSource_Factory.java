/*
 * Builds ServiceCatalogSupportRemoteDataSource objects for Dagger from three providers: a Ktor
 * HttpClient, an FSHttpGlobalErrorHandler and a ServiceCatalogDetailApiModelMapper. create stores
 * the providers in a new factory. get pulls one value from each provider and hands them to
 * newInstance. newInstance calls the data source constructor directly, so it also works outside
 * the graph.
 */
package talnero.features.supportportal.data.datasource.remote;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogDetailApiModelMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class ServiceCatalogSupportRemoteDataSource_Factory implements Factory {
    private final Provider httpClientProvider;
    private final Provider globalErrorHandlerProvider;
    /**
     * The three providers are raw types, and get casts each result. A provider that yields a
     * different type fails with ClassCastException only when get runs, not when the factory is
     * built.
     */
    private final Provider serviceCatalogDetailApiModelMapperProvider;

    public ServiceCatalogSupportRemoteDataSource_Factory(final Provider httpClientProvider, final Provider globalErrorHandlerProvider, final Provider serviceCatalogDetailApiModelMapperProvider) {
        this.httpClientProvider = httpClientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.serviceCatalogDetailApiModelMapperProvider = serviceCatalogDetailApiModelMapperProvider;
    }

    @Override
    public ServiceCatalogSupportRemoteDataSource get() {
        // Each call asks every provider again and builds a new data source. Any sharing of the
        // client, handler or mapper depends on how those providers are scoped.
        return newInstance((io.ktor.client.HttpClient)this.httpClientProvider.get(), (FSHttpGlobalErrorHandler)this.globalErrorHandlerProvider.get(), (ServiceCatalogDetailApiModelMapper)this.serviceCatalogDetailApiModelMapperProvider.get());
    }

    public static ServiceCatalogSupportRemoteDataSource_Factory create(final Provider httpClientProvider, final Provider globalErrorHandlerProvider, final Provider serviceCatalogDetailApiModelMapperProvider) {
        return new ServiceCatalogSupportRemoteDataSource_Factory(httpClientProvider, globalErrorHandlerProvider, serviceCatalogDetailApiModelMapperProvider);
    }

    public static ServiceCatalogSupportRemoteDataSource newInstance(final io.ktor.client.HttpClient httpClient, final FSHttpGlobalErrorHandler globalErrorHandler, final ServiceCatalogDetailApiModelMapper serviceCatalogDetailApiModelMapper) {
        return new ServiceCatalogSupportRemoteDataSource(httpClient, globalErrorHandler, serviceCatalogDetailApiModelMapper);
    }
}
