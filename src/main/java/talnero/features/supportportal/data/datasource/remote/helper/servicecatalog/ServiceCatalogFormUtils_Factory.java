package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import al.a_2;

import pd.c_2;

/**
 * Despite its name, serviceCatalogFormTypeUtilsProvider must supply a
 * ServiceCatalogFormDropDownTypeUtils. get() casts to that type and throws ClassCastException
 * otherwise. Both providers are read on every get().
 */
public final class ServiceCatalogFormUtils_Factory implements c_2 {
    private final a_2 serviceCatalogFormTypeUtilsProvider;
    private final a_2 jsonProvider;

    public ServiceCatalogFormUtils_Factory(final a_2 serviceCatalogFormTypeUtilsProvider, final a_2 jsonProvider) {
        this.serviceCatalogFormTypeUtilsProvider = serviceCatalogFormTypeUtilsProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public ServiceCatalogFormUtils get() {
        return newInstance((ServiceCatalogFormDropDownTypeUtils)this.serviceCatalogFormTypeUtilsProvider.get(), (Ql.c_2)this.jsonProvider.get());
    }

    public static ServiceCatalogFormUtils_Factory create(final a_2 serviceCatalogFormTypeUtilsProvider, final a_2 jsonProvider) {
        return new ServiceCatalogFormUtils_Factory(serviceCatalogFormTypeUtilsProvider, jsonProvider);
    }

    public static ServiceCatalogFormUtils newInstance(final ServiceCatalogFormDropDownTypeUtils serviceCatalogFormDropDownTypeUtils, final Ql.c_2 json) {
        return new ServiceCatalogFormUtils(serviceCatalogFormDropDownTypeUtils, json);
    }
}
