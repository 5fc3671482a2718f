/*
 * Supplies OnCallLocalDataSource objects. The factory needs no inputs, so one shared factory
 * instance, created lazily in InstanceHolder, serves every caller.
 */
package talnero.features.oncall.data.datasource.local;

import dagger.internal.Factory;

public final class OnCallLocalDataSource_Factory implements Factory {

    private static final class InstanceHolder {
        private static final OnCallLocalDataSource_Factory INSTANCE = new OnCallLocalDataSource_Factory();
    }

    public static OnCallLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnCallLocalDataSource newInstance() {
        return new OnCallLocalDataSource();
    }

    @Override
    public OnCallLocalDataSource get() {
        // Although the factory is shared, each get() still builds a new data source.
        return newInstance();
    }
}
