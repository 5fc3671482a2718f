/*
 * Dagger factory that builds an AppStore from a Context supplied by the injected Provider; get()
 * makes a new instance on every call, with no caching here.
 */
package com.talnero.helpdesk.data.common;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AppStore_Factory implements Factory {
  private final Provider contextProvider;

  public AppStore_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStore get() {
    // The untyped Provider result is cast to Context.
    return newInstance((Context) contextProvider.get());
  }

  public static AppStore_Factory create(Provider contextProvider) {
    return new AppStore_Factory(contextProvider);
  }

  public static AppStore newInstance(Context context) {
    return new AppStore(context);
  }
}
