/*
 * Dagger factory for FreshIdTokenProviderImpl: create returns one shared factory, built by the
 * holder class on first access, while get and newInstance build a new provider on each call.
 */
package com.talnero.helpdesk.domain.user.provider;

import dagger.internal.Factory;

public final class FreshIdTokenProviderImpl_Factory implements Factory {
  @Override
  public FreshIdTokenProviderImpl get() {
    return newInstance();
  }

  public static FreshIdTokenProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreshIdTokenProviderImpl newInstance() {
    return new FreshIdTokenProviderImpl();
  }

  private static final class InstanceHolder {
    private static final FreshIdTokenProviderImpl_Factory INSTANCE = new FreshIdTokenProviderImpl_Factory();
  }
}
