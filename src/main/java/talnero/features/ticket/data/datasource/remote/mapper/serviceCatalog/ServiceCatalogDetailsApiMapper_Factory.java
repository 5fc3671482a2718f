package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import al.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class ServiceCatalogDetailsApiMapper_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    /**
     * The name says list mapper, but get() casts the result to
     * ServiceCatalogFormFieldAgentListMapper, so that is the type this must supply.
     */
    private final a_2 serviceCatalogFormFieldListMapperProvider;

    public ServiceCatalogDetailsApiMapper_Factory(a_2 dispatcherProvider, a_2 serviceCatalogFormFieldListMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.serviceCatalogFormFieldListMapperProvider = serviceCatalogFormFieldListMapperProvider;
    }

    public static ServiceCatalogDetailsApiMapper_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new ServiceCatalogDetailsApiMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ServiceCatalogDetailsApiMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogFormFieldAgentListMapper mapper) {
        return new ServiceCatalogDetailsApiMapper(dispatcher, mapper);
    }

    @Override
    public ServiceCatalogDetailsApiMapper get() {
        // Both lookups happen on every call, so each mapper gets the instances the providers
        // return at that moment.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogFormFieldAgentListMapper) this.serviceCatalogFormFieldListMapperProvider.get());
    }
}
