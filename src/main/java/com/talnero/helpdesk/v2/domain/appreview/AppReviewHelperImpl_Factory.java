package com.talnero.helpdesk.v2.domain.appreview;

import javax.inject.Provider;

import session.SessionStore;

import dagger.internal.Factory;

public final class AppReviewHelperImpl_Factory implements Factory<AppReviewHelperImpl> {
  /**
   * Supplies a SessionStore, the helper's only dependency.
   */
  private final Provider<SessionStore> jsonProvider;

  public AppReviewHelperImpl_Factory(Provider<SessionStore> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppReviewHelperImpl get() {
    // A new AppReviewHelperImpl is built per call, with the SessionStore fetched each time.
    return newInstance(jsonProvider.get());
  }

  public static AppReviewHelperImpl_Factory create(Provider<SessionStore> jsonProvider) {
    return new AppReviewHelperImpl_Factory(jsonProvider);
  }

  public static AppReviewHelperImpl newInstance(SessionStore json) {
    return new AppReviewHelperImpl(json);
  }
}
