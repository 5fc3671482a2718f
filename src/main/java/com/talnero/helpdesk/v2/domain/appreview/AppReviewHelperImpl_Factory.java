package com.talnero.helpdesk.v2.domain.appreview;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

public final class AppReviewHelperImpl_Factory implements Factory<AppReviewHelperImpl> {
  /**
   * Supplies a Json, the helper's only dependency.
   */
  private final Provider<Json> jsonProvider;

  public AppReviewHelperImpl_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppReviewHelperImpl get() {
    // A new AppReviewHelperImpl is built per call, with the Json fetched each time.
    return newInstance(jsonProvider.get());
  }

  public static AppReviewHelperImpl_Factory create(Provider<Json> jsonProvider) {
    return new AppReviewHelperImpl_Factory(jsonProvider);
  }

  public static AppReviewHelperImpl newInstance(Json json) {
    return new AppReviewHelperImpl(json);
  }
}
