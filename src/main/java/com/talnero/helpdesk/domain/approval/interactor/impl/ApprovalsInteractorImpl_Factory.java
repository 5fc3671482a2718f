/*
 * Dagger Factory that builds a new ApprovalsInteractorImpl on each get call, taking the
 * AuthenticatedUserInteractor from its provider at that moment; create wraps a provider, and
 * newInstance builds directly from an instance.
 */
package com.talnero.helpdesk.domain.approval.interactor.impl;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class ApprovalsInteractorImpl_Factory implements Factory {
  private final Provider authenticatedUserInteractorProvider;

  public ApprovalsInteractorImpl_Factory(
      Provider authenticatedUserInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
  }

  @Override
  public ApprovalsInteractorImpl get() {
    // The provider is raw, so its value is cast; a provider that yields another type fails here
    // with ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get());
  }

  public static ApprovalsInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider) {
    return new ApprovalsInteractorImpl_Factory(authenticatedUserInteractorProvider);
  }

  public static ApprovalsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor) {
    return new ApprovalsInteractorImpl(authenticatedUserInteractor);
  }
}
