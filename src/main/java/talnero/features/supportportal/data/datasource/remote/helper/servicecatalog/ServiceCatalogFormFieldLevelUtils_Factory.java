/*
 * Dagger factory for the stateless ServiceCatalogFormFieldLevelUtils. create returns one shared
 * factory held in InstanceHolder, which is made when create first loads that class. get and
 * newInstance still build a new utils object on every call.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import dagger.internal.Factory;

public final class ServiceCatalogFormFieldLevelUtils_Factory implements Factory {
    @Override
    public ServiceCatalogFormFieldLevelUtils get() {
        return newInstance();
    }

    public static ServiceCatalogFormFieldLevelUtils_Factory create() {
        return ServiceCatalogFormFieldLevelUtils_Factory.InstanceHolder.INSTANCE;
    }

    public static ServiceCatalogFormFieldLevelUtils newInstance() {
        return new ServiceCatalogFormFieldLevelUtils();
    }

    private static final class InstanceHolder {
        private static final ServiceCatalogFormFieldLevelUtils_Factory INSTANCE = new ServiceCatalogFormFieldLevelUtils_Factory();
    }
}
