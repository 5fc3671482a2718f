/*
 * Supplies SRLocalDataSource, which needs no dependencies. create always returns one shared
 * factory, while get() and newInstance build a new data source on every call.
 */
package talnero.libraries.ticket.lib.data.datasource.local;

import dagger.internal.Factory;

public final class SRLocalDataSource_Factory implements Factory<SRLocalDataSource> {

  @Override
  public SRLocalDataSource get() {
    return newInstance();
  }

  public static SRLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SRLocalDataSource newInstance() {
    return new SRLocalDataSource();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is accessed; the JVM's class initialisation makes that
     * happen once.
     */
    private static final SRLocalDataSource_Factory INSTANCE = new SRLocalDataSource_Factory();
  }
}
