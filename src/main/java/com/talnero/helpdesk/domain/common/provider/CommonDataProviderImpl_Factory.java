/*
 * Dagger factory for CommonDataProviderImpl. create returns one shared factory instance, while get
 * and newInstance build a new provider on every call.
 */
package com.talnero.helpdesk.domain.common.provider;

import dagger.internal.Factory;

public final class CommonDataProviderImpl_Factory implements Factory<CommonDataProviderImpl> {
  @Override
  public CommonDataProviderImpl get() {
    return newInstance();
  }

  public static CommonDataProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonDataProviderImpl newInstance() {
    return new CommonDataProviderImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommonDataProviderImpl_Factory INSTANCE = new CommonDataProviderImpl_Factory();
  }
}
