/*
 * Supplies ServiceCatalogSupportLocalDataSource instances to Dagger. get() and newInstance() each
 * build a fresh data source that has no dependencies, while create() returns one shared factory.
 */
package talnero.features.supportportal.data.datasource.local;

import dagger.internal.Factory;

public final class ServiceCatalogSupportLocalDataSource_Factory implements Factory {
  @Override
  public ServiceCatalogSupportLocalDataSource get() {
    return newInstance();
  }

  public static ServiceCatalogSupportLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceCatalogSupportLocalDataSource newInstance() {
    return new ServiceCatalogSupportLocalDataSource();
  }

  /**
   * The holder idiom builds INSTANCE lazily, once, by class initialization on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final ServiceCatalogSupportLocalDataSource_Factory INSTANCE = new ServiceCatalogSupportLocalDataSource_Factory();
  }
}
