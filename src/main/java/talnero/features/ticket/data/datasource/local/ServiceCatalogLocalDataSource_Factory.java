/*
 * Supplies ServiceCatalogLocalDataSource objects to Dagger with no dependencies. One shared
 * factory is reused, while every get() call builds a new data source.
 */
package talnero.features.ticket.data.datasource.local;

import dagger.internal.Factory;

public final class ServiceCatalogLocalDataSource_Factory implements Factory {
    @Override
    public ServiceCatalogLocalDataSource get() {
        return newInstance();
    }

    public static ServiceCatalogLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceCatalogLocalDataSource newInstance() {
        return new ServiceCatalogLocalDataSource();
    }

    /**
     * The holder class is initialised only when create() first reads INSTANCE, so the factory is
     * built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final ServiceCatalogLocalDataSource_Factory INSTANCE = new ServiceCatalogLocalDataSource_Factory();
    }
}
