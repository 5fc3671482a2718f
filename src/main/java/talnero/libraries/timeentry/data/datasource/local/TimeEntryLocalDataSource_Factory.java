/*
 * Supplies TimeEntryLocalDataSource, which needs no dependencies.
 */
package talnero.libraries.timeentry.data.datasource.local;

import dagger.internal.Factory;

public final class TimeEntryLocalDataSource_Factory implements Factory {

    /**
     * The holder class creates the shared factory the first time create is called, and JVM class
     * initialization runs that only once.
     */
    private static final class InstanceHolder {
        private static final TimeEntryLocalDataSource_Factory INSTANCE = new TimeEntryLocalDataSource_Factory();
    }

    public static TimeEntryLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TimeEntryLocalDataSource newInstance() {
        return new TimeEntryLocalDataSource();
    }

    @Override
    public TimeEntryLocalDataSource get() {
        // Each get builds a new data source; only the factory object is shared.
        return newInstance();
    }
}
