package com.talnero.helpdesk.domain.change.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.change.ChangeApi;
import com.talnero.helpdesk.data.change.ChangeStore;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Builds ChangeInteractorImpl from six providers. Every get() call constructs a new instance, so
 * callers that need one shared object must cache it.
 */
public final class ChangeInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  private final a_2 appStoreProvider;

  private final a_2 userInteractorProvider;

  private final a_2 changeApiProvider;

  private final a_2 storeProvider;

  private final a_2 formTemplateInteractorProvider;

  public ChangeInteractorImpl_Factory(a_2 authenticatedUserInteractorProvider,
      a_2 appStoreProvider, a_2 userInteractorProvider,
      a_2 changeApiProvider, a_2 storeProvider,
      a_2 formTemplateInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.appStoreProvider = appStoreProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.changeApiProvider = changeApiProvider;
    this.storeProvider = storeProvider;
    this.formTemplateInteractorProvider = formTemplateInteractorProvider;
  }

  @Override
  public ChangeInteractorImpl get() {
    // Each provider's result is cast to its expected type, and a mismatch throws
    // ClassCastException here. The argument order must match the ChangeInteractorImpl constructor.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (AppStore) appStoreProvider.get(), (UserInteractor) userInteractorProvider.get(), (ChangeApi) changeApiProvider.get(), (ChangeStore) storeProvider.get(), (FormTemplateInteractor) formTemplateInteractorProvider.get());
  }

  public static ChangeInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider, a_2 appStoreProvider,
      a_2 userInteractorProvider, a_2 changeApiProvider,
      a_2 storeProvider, a_2 formTemplateInteractorProvider) {
    return new ChangeInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, userInteractorProvider, changeApiProvider, storeProvider, formTemplateInteractorProvider);
  }

  /**
   * Constructs directly from dependencies already in hand, bypassing the providers.
   */
  public static ChangeInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, AppStore appStore,
      UserInteractor userInteractor, ChangeApi changeApi, ChangeStore store,
      FormTemplateInteractor formTemplateInteractor) {
    return new ChangeInteractorImpl(authenticatedUserInteractor, appStore, userInteractor, changeApi, store, formTemplateInteractor);
  }
}
