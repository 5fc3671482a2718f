/*
 * Builds SearchInteractorImpl instances for Dagger from two providers, one for the authenticated
 * user interactor and one for the user interactor. create stores the providers, and get pulls a
 * value from each on every call and casts it to the needed type. newInstance is the plain
 * constructor call that get delegates to.
 */
package com.talnero.helpdesk.domain.search.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class SearchInteractorImpl_Factory implements Factory {
  private final Provider authenticatedUserInteractorProvider;

  private final Provider userInteractorProvider;

  public SearchInteractorImpl_Factory(Provider authenticatedUserInteractorProvider,
      Provider userInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SearchInteractorImpl get() {
    // The providers are untyped, so each value is cast here. A provider bound to the wrong type
    // fails with ClassCastException at this call.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
        (UserInteractor) userInteractorProvider.get());
  }

  public static SearchInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider userInteractorProvider) {
    return new SearchInteractorImpl_Factory(authenticatedUserInteractorProvider, userInteractorProvider);
  }

  public static SearchInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, UserInteractor userInteractor) {
    return new SearchInteractorImpl(authenticatedUserInteractor, userInteractor);
  }
}
