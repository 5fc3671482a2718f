/*
 * Supplies CommonBusinessLocalDatasource objects for dependency injection through one shared
 * factory; each get call builds a new datasource with no arguments.
 */
package talnero.libraries.common.business.data.datasource.local;

import dagger.internal.Factory;

public final class CommonBusinessLocalDatasource_Factory implements Factory {
  @Override
  public CommonBusinessLocalDatasource get() {
    return newInstance();
  }

  public static CommonBusinessLocalDatasource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonBusinessLocalDatasource newInstance() {
    return new CommonBusinessLocalDatasource();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, and
   * class initialisation runs that only once.
   */
  private static final class InstanceHolder {
    private static final CommonBusinessLocalDatasource_Factory INSTANCE = new CommonBusinessLocalDatasource_Factory();
  }
}
