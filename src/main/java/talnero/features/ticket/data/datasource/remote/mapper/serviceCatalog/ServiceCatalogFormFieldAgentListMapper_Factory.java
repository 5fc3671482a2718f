package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import al.a_2;

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils.ServiceCatalogAgentFormUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

/**
 * Each get() returns a new ServiceCatalogFormFieldAgentListMapper built from the current
 * dispatcher and form utils.
 */
public final class ServiceCatalogFormFieldAgentListMapper_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 serviceCatalogAgentFormUtilsProvider;

    public ServiceCatalogFormFieldAgentListMapper_Factory(a_2 dispatcherProvider, a_2 serviceCatalogAgentFormUtilsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogAgentFormUtilsProvider = serviceCatalogAgentFormUtilsProvider;
    }

    public static ServiceCatalogFormFieldAgentListMapper_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new ServiceCatalogFormFieldAgentListMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ServiceCatalogFormFieldAgentListMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogAgentFormUtils utils) {
        return new ServiceCatalogFormFieldAgentListMapper(dispatcher, utils);
    }

    @Override
    public ServiceCatalogFormFieldAgentListMapper get() {
        // The casts are unchecked. The dispatcher provider must come first and the form utils
        // provider second, matching the constructor, or ClassCastException follows.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogAgentFormUtils) this.serviceCatalogAgentFormUtilsProvider.get());
    }
}
