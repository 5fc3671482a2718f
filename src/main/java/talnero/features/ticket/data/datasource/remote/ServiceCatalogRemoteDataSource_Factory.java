/*
 * Wires ServiceCatalogRemoteDataSource for Dagger from four dependencies: a Ktor HttpClient, a
 * global HTTP error handler and two service-catalog mappers. The constructor and create() store
 * one Provider per dependency. On every call, get() pulls a value from each provider and hands
 * them to newInstance, which calls the data source constructor directly. The factory keeps no
 * instance of its own, so any reuse of dependencies depends on the providers passed in.
 */
package talnero.features.ticket.data.datasource.remote;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogAdditionalItemsForAgentMapper;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogDetailsApiMapper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;

import dagger.internal.Factory;

public final class ServiceCatalogRemoteDataSource_Factory implements Factory {
    private final Provider clientProvider;
    private final Provider globalErrorHandlerProvider;
    private final Provider serviceCatalogAdditionalItemsForAgentMapperProvider;
    private final Provider serviceCatalogDetailsApiMapperProvider;

    @Override
    public ServiceCatalogRemoteDataSource get() {
        // Arguments go in constructor order (client, error handler, details mapper,
        // additional-items mapper), not field declaration order. The raw Provider casts throw
        // ClassCastException if a provider returns the wrong type.
        return newInstance((io.ktor.client.HttpClient) this.clientProvider.get(), (FSHttpGlobalErrorHandler) this.globalErrorHandlerProvider.get(), (ServiceCatalogDetailsApiMapper) this.serviceCatalogDetailsApiMapperProvider.get(), (ServiceCatalogAdditionalItemsForAgentMapper) this.serviceCatalogAdditionalItemsForAgentMapperProvider.get());
    }

    /**
     * Parameter order must match callers of create(). Both mapper providers are raw Provider, so
     * swapping them compiles and only fails at the casts in get().
     */
    public ServiceCatalogRemoteDataSource_Factory(Provider clientProvider, Provider globalErrorHandlerProvider, Provider serviceCatalogDetailsApiMapperProvider, Provider serviceCatalogAdditionalItemsForAgentMapperProvider) {
        this.clientProvider = clientProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.serviceCatalogDetailsApiMapperProvider = serviceCatalogDetailsApiMapperProvider;
        this.serviceCatalogAdditionalItemsForAgentMapperProvider = serviceCatalogAdditionalItemsForAgentMapperProvider;
    }

    public static ServiceCatalogRemoteDataSource_Factory create(Provider clientProvider, Provider globalErrorHandlerProvider, Provider serviceCatalogDetailsApiMapperProvider, Provider serviceCatalogAdditionalItemsForAgentMapperProvider) {
        return new ServiceCatalogRemoteDataSource_Factory(clientProvider, globalErrorHandlerProvider, serviceCatalogDetailsApiMapperProvider, serviceCatalogAdditionalItemsForAgentMapperProvider);
    }

    public static ServiceCatalogRemoteDataSource newInstance(io.ktor.client.HttpClient client, FSHttpGlobalErrorHandler globalErrorHandler, ServiceCatalogDetailsApiMapper serviceCatalogDetailsApiMapper, ServiceCatalogAdditionalItemsForAgentMapper serviceCatalogAdditionalItemsForAgentMapper) {
        return new ServiceCatalogRemoteDataSource(client, globalErrorHandler, serviceCatalogDetailsApiMapper, serviceCatalogAdditionalItemsForAgentMapper);
    }
}
