/*
 * Dagger factory for ServiceCatalogDetailsApiMapper that combines a coroutine dispatcher with a
 * ServiceCatalogFormFieldAgentListMapper, each resolved from its Provider when get runs.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogDetailsApiMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    /**
     * Despite its name, this provider must supply a ServiceCatalogFormFieldAgentListMapper, the
     * type that get casts it to.
     */
    private final Provider serviceCatalogFormFieldListMapperProvider;

    public ServiceCatalogDetailsApiMapper_Factory(Provider dispatcherProvider, Provider serviceCatalogFormFieldListMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogFormFieldListMapperProvider = serviceCatalogFormFieldListMapperProvider;
    }

    public static ServiceCatalogDetailsApiMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ServiceCatalogDetailsApiMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ServiceCatalogDetailsApiMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogFormFieldAgentListMapper mapper) {
        return new ServiceCatalogDetailsApiMapper(dispatcher, mapper);
    }

    @Override
    public ServiceCatalogDetailsApiMapper get() {
        // A new details mapper is built on each call.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogFormFieldAgentListMapper) this.serviceCatalogFormFieldListMapperProvider.get());
    }
}
