/*
 * Dagger factory for SolutionSupportLocalDataSource. Every get() builds a new data source with no
 * dependencies, and create() returns a single factory shared through the lazily initialized holder
 * below.
 */
package talnero.features.supportportal.data.datasource.local;

import dagger.internal.Factory;

public final class SolutionSupportLocalDataSource_Factory implements Factory {
  @Override
  public SolutionSupportLocalDataSource get() {
    return newInstance();
  }

  public static SolutionSupportLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolutionSupportLocalDataSource newInstance() {
    return new SolutionSupportLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final SolutionSupportLocalDataSource_Factory INSTANCE = new SolutionSupportLocalDataSource_Factory();
  }
}
