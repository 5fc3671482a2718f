/*
 * Builds AppReviewDataStore objects for dependency injection, taking a Context from the stored
 * provider on each get call and passing it to the constructor.
 */
package talnero.libraries.common.business.data.datasource.local.appreview;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AppReviewDataStore_Factory implements Factory {
  private final Provider contextProvider;

  public AppReviewDataStore_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppReviewDataStore get() {
    // The provider is raw, so its result is cast; a provider that yields a non-Context throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static AppReviewDataStore_Factory create(Provider contextProvider) {
    return new AppReviewDataStore_Factory(contextProvider);
  }

  public static AppReviewDataStore newInstance(Context context) {
    return new AppReviewDataStore(context);
  }
}
