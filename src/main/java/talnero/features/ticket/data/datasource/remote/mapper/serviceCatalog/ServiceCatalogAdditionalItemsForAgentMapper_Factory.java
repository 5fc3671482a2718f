package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import al.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

/**
 * Each get() also asks the second provider for a ServiceCatalogDetailsApiMapper, so building this
 * mapper builds that chain too.
 */
public final class ServiceCatalogAdditionalItemsForAgentMapper_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 serviceCatalogDetailsApiMapperProvider;

    public ServiceCatalogAdditionalItemsForAgentMapper_Factory(a_2 dispatcherProvider, a_2 serviceCatalogDetailsApiMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogDetailsApiMapperProvider = serviceCatalogDetailsApiMapperProvider;
    }

    public static ServiceCatalogAdditionalItemsForAgentMapper_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new ServiceCatalogAdditionalItemsForAgentMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ServiceCatalogAdditionalItemsForAgentMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogDetailsApiMapper mapper) {
        return new ServiceCatalogAdditionalItemsForAgentMapper(dispatcher, mapper);
    }

    @Override
    public ServiceCatalogAdditionalItemsForAgentMapper get() {
        // Argument order must match the constructor: the dispatcher first, then the details
        // mapper. A mismatched provider fails the cast at runtime.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogDetailsApiMapper) this.serviceCatalogDetailsApiMapperProvider.get());
    }
}
