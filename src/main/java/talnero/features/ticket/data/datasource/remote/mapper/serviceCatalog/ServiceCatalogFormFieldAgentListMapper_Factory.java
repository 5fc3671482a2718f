/*
 * Dagger factory that builds a ServiceCatalogFormFieldAgentListMapper from a coroutine dispatcher
 * and a ServiceCatalogAgentFormUtils. The create method stores the two providers. On each call,
 * get resolves both and passes them to newInstance, giving a new mapper every time.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils.ServiceCatalogAgentFormUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogFormFieldAgentListMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    /**
     * Must yield a ServiceCatalogAgentFormUtils, because get casts its value to that type.
     */
    private final Provider serviceCatalogAgentFormUtilsProvider;

    public ServiceCatalogFormFieldAgentListMapper_Factory(Provider dispatcherProvider, Provider serviceCatalogAgentFormUtilsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogAgentFormUtilsProvider = serviceCatalogAgentFormUtilsProvider;
    }

    public static ServiceCatalogFormFieldAgentListMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ServiceCatalogFormFieldAgentListMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Allows direct construction without providers, with the dispatcher first and the utils
     * second, the same order get uses.
     */
    public static ServiceCatalogFormFieldAgentListMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogAgentFormUtils utils) {
        return new ServiceCatalogFormFieldAgentListMapper(dispatcher, utils);
    }

    @Override
    public ServiceCatalogFormFieldAgentListMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogAgentFormUtils) this.serviceCatalogAgentFormUtilsProvider.get());
    }
}
