package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import al.a_2;

import pd.c_2;

/**
 * Supplies ServiceCatalogFormDropDownTypeUtils wired to a ServiceCatalogFormFieldLevelUtils taken
 * from the provider on each get().
 */
public final class ServiceCatalogFormDropDownTypeUtils_Factory implements c_2 {
    private final a_2 serviceCatalogFormFieldLevelUtilsProvider;

    public ServiceCatalogFormDropDownTypeUtils_Factory(final a_2 serviceCatalogFormFieldLevelUtilsProvider) {
        this.serviceCatalogFormFieldLevelUtilsProvider = serviceCatalogFormFieldLevelUtilsProvider;
    }

    /**
     * Nothing is cached here, so every call yields a new utils object.
     */
    @Override
    public ServiceCatalogFormDropDownTypeUtils get() {
        return newInstance((ServiceCatalogFormFieldLevelUtils)this.serviceCatalogFormFieldLevelUtilsProvider.get());
    }

    public static ServiceCatalogFormDropDownTypeUtils_Factory create(final a_2 serviceCatalogFormFieldLevelUtilsProvider) {
        return new ServiceCatalogFormDropDownTypeUtils_Factory(serviceCatalogFormFieldLevelUtilsProvider);
    }

    public static ServiceCatalogFormDropDownTypeUtils newInstance(final ServiceCatalogFormFieldLevelUtils serviceCatalogFormFieldLevelUtils) {
        return new ServiceCatalogFormDropDownTypeUtils(serviceCatalogFormFieldLevelUtils);
    }
}
