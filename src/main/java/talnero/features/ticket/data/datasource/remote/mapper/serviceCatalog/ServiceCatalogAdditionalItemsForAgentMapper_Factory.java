/*
 * Dagger factory that creates a ServiceCatalogAdditionalItemsForAgentMapper from a coroutine
 * dispatcher and a ServiceCatalogDetailsApiMapper. The details mapper has its own factory in this
 * package, which needs a dispatcher and a ServiceCatalogFormFieldAgentListMapper.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogAdditionalItemsForAgentMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider serviceCatalogDetailsApiMapperProvider;

    public ServiceCatalogAdditionalItemsForAgentMapper_Factory(Provider dispatcherProvider, Provider serviceCatalogDetailsApiMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogDetailsApiMapperProvider = serviceCatalogDetailsApiMapperProvider;
    }

    public static ServiceCatalogAdditionalItemsForAgentMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ServiceCatalogAdditionalItemsForAgentMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ServiceCatalogAdditionalItemsForAgentMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogDetailsApiMapper mapper) {
        return new ServiceCatalogAdditionalItemsForAgentMapper(dispatcher, mapper);
    }

    @Override
    public ServiceCatalogAdditionalItemsForAgentMapper get() {
        // Both providers are resolved again on each call, so every get returns a new mapper, and
        // the argument order must match the constructor: dispatcher first, details mapper second.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogDetailsApiMapper) this.serviceCatalogDetailsApiMapperProvider.get());
    }
}
