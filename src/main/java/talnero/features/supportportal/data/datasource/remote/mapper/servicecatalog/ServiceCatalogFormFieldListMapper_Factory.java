/*
 * Dagger Factory for ServiceCatalogFormFieldListMapper, whose dependencies are a
 * CoroutineDispatcher and ServiceCatalogFormUtils. The two providers are kept from construction.
 * Each get call then fetches from both, casts the results, and hands them to newInstance, which
 * runs the mapper constructor. As a result, every get returns a new object.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogFormUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogFormFieldListMapper_Factory implements Factory<ServiceCatalogFormFieldListMapper> {
    /**
     * Stored as raw Provider, so get relies on its casts. A provider that yields the wrong type
     * fails there with ClassCastException.
     */
    private final Provider dispatcherProvider;
    private final Provider serviceCatalogFormUtilsProvider;

    @Override
    public ServiceCatalogFormFieldListMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogFormUtils) this.serviceCatalogFormUtilsProvider.get());
    }

    /**
     * The first argument feeds the dispatcher and the second the form utils. Swapping them makes
     * the casts in get fail.
     */
    public ServiceCatalogFormFieldListMapper_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.serviceCatalogFormUtilsProvider = dependencyProvider2;
    }

    public static ServiceCatalogFormFieldListMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ServiceCatalogFormFieldListMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Static route to the constructor when both dependencies are already available, with no
     * providers involved.
     */
    public static ServiceCatalogFormFieldListMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogFormUtils serviceCatalogFormUtils) {
        return new ServiceCatalogFormFieldListMapper(dispatcher, serviceCatalogFormUtils);
    }
}
