/*
 * Supplies TicketLibLocalDataSource without dependencies. create hands out a single factory kept
 * in a holder class, and each get() or newInstance call creates a new data source.
 */
package talnero.libraries.ticket.lib.data.datasource.local;

import dagger.internal.Factory;

/**
 * Factory for {@link TicketLibLocalDataSource}.
 */
public final class TicketLibLocalDataSource_Factory implements Factory<TicketLibLocalDataSource> {
  @Override
  public TicketLibLocalDataSource get() {
    return newInstance();
  }

  public static TicketLibLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketLibLocalDataSource newInstance() {
    return new TicketLibLocalDataSource();
  }

  private static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder. The JVM runs class initialisation once, so
     * every create call sees this same factory.
     */
    private static final TicketLibLocalDataSource_Factory INSTANCE = new TicketLibLocalDataSource_Factory();
  }
}
