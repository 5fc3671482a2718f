package talnero.libraries.common.business.data.datasource.local.appreview;

import al.a_2;

import android.content.Context;

import pd.c_2;

public final class AppReviewDataStore_Factory implements c_2 {
  private final a_2 contextProvider;

  public AppReviewDataStore_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppReviewDataStore get() {
    // The Context is read from the provider on each get(), so every call builds a new store.
    return newInstance((Context) contextProvider.get());
  }

  /**
   * Each call returns a new factory, unlike the shared local datasource factory.
   */
  public static AppReviewDataStore_Factory create(a_2 contextProvider) {
    return new AppReviewDataStore_Factory(contextProvider);
  }

  public static AppReviewDataStore newInstance(Context context) {
    return new AppReviewDataStore(context);
  }
}
