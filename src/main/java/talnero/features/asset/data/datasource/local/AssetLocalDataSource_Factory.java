/*
 * Dagger Factory for AssetLocalDataSource. create always returns one shared factory kept in
 * InstanceHolder, while every get() builds a new data source.
 */
package talnero.features.asset.data.datasource.local;

import dagger.internal.Factory;

public final class AssetLocalDataSource_Factory implements Factory {

    /**
     * Holder idiom: class-loading rules create the shared factory lazily and thread-safely on
     * first access.
     */
    private static final class InstanceHolder {
        private static final AssetLocalDataSource_Factory INSTANCE = new AssetLocalDataSource_Factory();
    }

    @Override
    public AssetLocalDataSource get() {
        return newInstance();
    }

    public static AssetLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AssetLocalDataSource newInstance() {
        return new AssetLocalDataSource();
    }
}
