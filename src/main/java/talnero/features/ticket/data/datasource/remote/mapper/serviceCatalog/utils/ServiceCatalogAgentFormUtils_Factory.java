/*
 * Dagger factory for ServiceCatalogAgentFormUtils, which needs no dependencies. The create method
 * returns one shared factory, while get and newInstance build a new utils object on each call.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils;

import dagger.internal.Factory;

public final class ServiceCatalogAgentFormUtils_Factory implements Factory {

    /**
     * Holder idiom: class initialisation on first access to INSTANCE gives thread-safe lazy
     * creation without locking.
     */
    private static final class InstanceHolder {
        private static final ServiceCatalogAgentFormUtils_Factory INSTANCE = new ServiceCatalogAgentFormUtils_Factory();
    }

    public static ServiceCatalogAgentFormUtils_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceCatalogAgentFormUtils newInstance() {
        return new ServiceCatalogAgentFormUtils();
    }

    @Override
    public ServiceCatalogAgentFormUtils get() {
        return newInstance();
    }
}
