/*
 * Dagger factory for DomainEntityMapper, which needs no dependencies, so one shared factory object
 * is enough.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper;

import dagger.internal.Factory;

public final class DomainEntityMapper_Factory implements Factory<DomainEntityMapper> {
  @Override
  public DomainEntityMapper get() {
    return newInstance();
  }

  public static DomainEntityMapper_Factory create() {
    // Returns the same factory every time, but each get on it still builds a new
    // DomainEntityMapper.
    return InstanceHolder.INSTANCE;
  }

  public static DomainEntityMapper newInstance() {
    return new DomainEntityMapper();
  }

  /**
   * Lazy holder: INSTANCE is created when create first touches this class, and the JVM runs that
   * class setup only once.
   */
  private static final class InstanceHolder {
    private static final DomainEntityMapper_Factory INSTANCE = new DomainEntityMapper_Factory();
  }
}
