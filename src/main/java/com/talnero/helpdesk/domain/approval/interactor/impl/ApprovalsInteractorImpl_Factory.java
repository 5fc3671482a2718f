package com.talnero.helpdesk.domain.approval.interactor.impl;

import al.a_2;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Each get() builds a new ApprovalsInteractorImpl rather than reusing one.
 */
public final class ApprovalsInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  public ApprovalsInteractorImpl_Factory(
      a_2 authenticatedUserInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
  }

  @Override
  public ApprovalsInteractorImpl get() {
    // The provider's result is cast, so a value of any other type fails here with
    // ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get());
  }

  public static ApprovalsInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider) {
    return new ApprovalsInteractorImpl_Factory(authenticatedUserInteractorProvider);
  }

  public static ApprovalsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor) {
    return new ApprovalsInteractorImpl(authenticatedUserInteractor);
  }
}
