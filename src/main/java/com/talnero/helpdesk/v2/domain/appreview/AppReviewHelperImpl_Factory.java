package com.talnero.helpdesk.v2.domain.appreview;

import common.ui.avatar.DependencyProvider;

import session.SessionStore;

import factory.Factory;

public final class AppReviewHelperImpl_Factory implements Factory<AppReviewHelperImpl> {
  /**
   * Supplies a SessionStore, the helper's only dependency.
   */
  private final DependencyProvider<SessionStore> jsonProvider;

  public AppReviewHelperImpl_Factory(DependencyProvider<SessionStore> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppReviewHelperImpl get() {
    // A new AppReviewHelperImpl is built per call, with the SessionStore fetched each time.
    return newInstance(jsonProvider.get());
  }

  public static AppReviewHelperImpl_Factory create(DependencyProvider<SessionStore> jsonProvider) {
    return new AppReviewHelperImpl_Factory(jsonProvider);
  }

  public static AppReviewHelperImpl newInstance(SessionStore json) {
    return new AppReviewHelperImpl(json);
  }
}
