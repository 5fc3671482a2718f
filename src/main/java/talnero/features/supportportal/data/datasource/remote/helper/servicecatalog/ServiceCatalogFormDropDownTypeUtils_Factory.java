/*
 * Creates ServiceCatalogFormDropDownTypeUtils for Dagger from a single provider of
 * ServiceCatalogFormFieldLevelUtils. create wraps the provider, get resolves it, and newInstance
 * passes the result to the constructor.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceCatalogFormDropDownTypeUtils_Factory implements Factory {
    private final Provider serviceCatalogFormFieldLevelUtilsProvider;

    public ServiceCatalogFormDropDownTypeUtils_Factory(final Provider serviceCatalogFormFieldLevelUtilsProvider) {
        this.serviceCatalogFormFieldLevelUtilsProvider = serviceCatalogFormFieldLevelUtilsProvider;
    }

    @Override
    public ServiceCatalogFormDropDownTypeUtils get() {
        // The provider is asked on every call, so each new utils object gets whatever field-level
        // helper the provider yields at that moment. The cast fails if the provider yields another
        // type.
        return newInstance((ServiceCatalogFormFieldLevelUtils)this.serviceCatalogFormFieldLevelUtilsProvider.get());
    }

    public static ServiceCatalogFormDropDownTypeUtils_Factory create(final Provider serviceCatalogFormFieldLevelUtilsProvider) {
        return new ServiceCatalogFormDropDownTypeUtils_Factory(serviceCatalogFormFieldLevelUtilsProvider);
    }

    public static ServiceCatalogFormDropDownTypeUtils newInstance(final ServiceCatalogFormFieldLevelUtils serviceCatalogFormFieldLevelUtils) {
        return new ServiceCatalogFormDropDownTypeUtils(serviceCatalogFormFieldLevelUtils);
    }
}
