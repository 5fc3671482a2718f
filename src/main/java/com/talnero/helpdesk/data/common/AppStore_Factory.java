package com.talnero.helpdesk.data.common;

import inject.DependencyProvider;

import android.content.Context;

import common.ui.avatar.Factory;

public final class AppStore_Factory implements Factory {
  private final DependencyProvider contextProvider;

  public AppStore_Factory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStore get() {
    // The provider result is cast to Context, so a provider that returns anything else fails here
    // with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static AppStore_Factory create(DependencyProvider contextProvider) {
    return new AppStore_Factory(contextProvider);
  }

  /**
   * Each call builds a new AppStore with its own lock and its own in-memory update dialog flag.
   */
  public static AppStore newInstance(Context context) {
    return new AppStore(context);
  }
}
