/*
 * Supplies ServiceCatalogRequestMapper objects through Dagger's Factory interface. get() and
 * createHolder() both build a new mapper on each call. getInstance() returns the one
 * SingletonProvider held by InstanceHolder, which the JVM creates when that holder class is first
 * used.
 */
package app.provider;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<ServiceCatalogRequestMapper> {
    @Override
    public ServiceCatalogRequestMapper get() {
        return SingletonProvider.createHolder();
    }

    public static SingletonProvider getInstance() {
        return SingletonProvider.InstanceHolder.getInstance();
    }

    public static ServiceCatalogRequestMapper createHolder() {
        return new ServiceCatalogRequestMapper();
    }

    private static abstract class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
