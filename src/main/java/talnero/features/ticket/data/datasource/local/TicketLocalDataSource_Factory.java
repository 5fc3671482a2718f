/*
 * Provides TicketLocalDataSource to Dagger with no dependencies, using one lazily built shared
 * factory whose get() returns a fresh instance on each call.
 */
package talnero.features.ticket.data.datasource.local;

import dagger.internal.Factory;

public final class TicketLocalDataSource_Factory implements Factory {
    @Override
    public TicketLocalDataSource get() {
        return newInstance();
    }

    public static TicketLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TicketLocalDataSource newInstance() {
        return new TicketLocalDataSource();
    }

    /**
     * Initialised on the first create() call, which creates INSTANCE once.
     */
    private static final class InstanceHolder {
        private static final TicketLocalDataSource_Factory INSTANCE = new TicketLocalDataSource_Factory();
    }
}
