/*
 * Builds ServiceCatalogFormUtils for Dagger from a ServiceCatalogFormDropDownTypeUtils provider
 * and a kotlinx.serialization Json provider. create stores both providers, get resolves them in
 * that order, and newInstance calls the constructor.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceCatalogFormUtils_Factory implements Factory {
    /**
     * This provider must yield ServiceCatalogFormDropDownTypeUtils, because that is the type get
     * casts its result to.
     */
    private final Provider serviceCatalogFormTypeUtilsProvider;
    private final Provider jsonProvider;

    public ServiceCatalogFormUtils_Factory(final Provider serviceCatalogFormTypeUtilsProvider, final Provider jsonProvider) {
        this.serviceCatalogFormTypeUtilsProvider = serviceCatalogFormTypeUtilsProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public ServiceCatalogFormUtils get() {
        // Each call makes a new ServiceCatalogFormUtils and asks both providers again.
        return newInstance((ServiceCatalogFormDropDownTypeUtils)this.serviceCatalogFormTypeUtilsProvider.get(), (kotlinx.serialization.json.Json)this.jsonProvider.get());
    }

    public static ServiceCatalogFormUtils_Factory create(final Provider serviceCatalogFormTypeUtilsProvider, final Provider jsonProvider) {
        return new ServiceCatalogFormUtils_Factory(serviceCatalogFormTypeUtilsProvider, jsonProvider);
    }

    public static ServiceCatalogFormUtils newInstance(final ServiceCatalogFormDropDownTypeUtils serviceCatalogFormDropDownTypeUtils, final kotlinx.serialization.json.Json json) {
        return new ServiceCatalogFormUtils(serviceCatalogFormDropDownTypeUtils, json);
    }
}
