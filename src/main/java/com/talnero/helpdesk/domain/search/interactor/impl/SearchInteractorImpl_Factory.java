package com.talnero.helpdesk.domain.search.interactor.impl;

import provider.DependencyProvider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import factory.InstanceFactory;

/**
 * Builds a new SearchInteractorImpl on every get(). Both dependencies are pulled from their
 * providers at that moment.
 */
public final class SearchInteractorImpl_Factory implements InstanceFactory {
  private final DependencyProvider authenticatedUserInteractorProvider;

  private final DependencyProvider userInteractorProvider;

  public SearchInteractorImpl_Factory(DependencyProvider authenticatedUserInteractorProvider,
      DependencyProvider userInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SearchInteractorImpl get() {
    // The casts are unchecked. A provider that supplies the wrong type fails here with
    // ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
        (UserInteractor) userInteractorProvider.get());
  }

  public static SearchInteractorImpl_Factory create(
      DependencyProvider authenticatedUserInteractorProvider,
      DependencyProvider userInteractorProvider) {
    return new SearchInteractorImpl_Factory(authenticatedUserInteractorProvider, userInteractorProvider);
  }

  /**
   * Constructs directly from dependencies the caller already holds, bypassing the providers.
   */
  public static SearchInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, UserInteractor userInteractor) {
    return new SearchInteractorImpl(authenticatedUserInteractor, userInteractor);
  }
}
