/*
 * Dagger Factory that supplies ServiceCatalogDetailApiModelMapper objects built from a
 * CoroutineDispatcher and a ServiceCatalogFormFieldListMapper. create stores the two providers.
 * Each get call pulls one value from each provider, casts it, and passes both to newInstance, so
 * every get builds a new mapper.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogDetailApiModelMapper_Factory implements Factory<ServiceCatalogDetailApiModelMapper> {
    /**
     * Raw Provider types, so the casts in get throw ClassCastException if a provider yields some
     * other type.
     */
    private final Provider dispatcherProvider;
    private final Provider serviceCatalogFormFieldListMapperProvider;

    @Override
    public ServiceCatalogDetailApiModelMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogFormFieldListMapper) this.serviceCatalogFormFieldListMapperProvider.get());
    }

    /**
     * Order matters: the first provider must yield the dispatcher and the second the form field
     * list mapper, because get casts them in that order.
     */
    public ServiceCatalogDetailApiModelMapper_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.serviceCatalogFormFieldListMapperProvider = dependencyProvider2;
    }

    public static ServiceCatalogDetailApiModelMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ServiceCatalogDetailApiModelMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Builds the mapper straight from dependencies the caller already has, without going through
     * providers.
     */
    public static ServiceCatalogDetailApiModelMapper newInstance(CoroutineDispatcher dispatcher, ServiceCatalogFormFieldListMapper serviceCatalogFormFieldListMapper) {
        return new ServiceCatalogDetailApiModelMapper(dispatcher, serviceCatalogFormFieldListMapper);
    }
}
