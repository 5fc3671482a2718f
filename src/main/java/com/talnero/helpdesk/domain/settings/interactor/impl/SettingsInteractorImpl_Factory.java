package com.talnero.helpdesk.domain.settings.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.settings.SettingsApi;
import com.talnero.helpdesk.data.settings.SettingsStore;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Holds one provider per constructor argument and builds a new SettingsInteractorImpl on every
 * get().
 */
public final class SettingsInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  private final a_2 settingsStoreProvider;

  private final a_2 settingsApiProvider;

  private final a_2 appStoreProvider;

  public SettingsInteractorImpl_Factory(
      a_2 authenticatedUserInteractorProvider,
      a_2 settingsStoreProvider,
      a_2 settingsApiProvider,
      a_2 appStoreProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public SettingsInteractorImpl get() {
    // Each provider result is cast to its parameter type, so a provider of the wrong type fails
    // here with ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (SettingsStore) settingsStoreProvider.get(), (SettingsApi) settingsApiProvider.get(), (AppStore) appStoreProvider.get());
  }

  /**
   * Only wraps the providers; no interactor is built until get() is called.
   */
  public static SettingsInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider,
      a_2 settingsStoreProvider,
      a_2 settingsApiProvider,
      a_2 appStoreProvider) {
    return new SettingsInteractorImpl_Factory(authenticatedUserInteractorProvider, settingsStoreProvider, settingsApiProvider, appStoreProvider);
  }

  /**
   * Builds the interactor straight from ready dependencies, without going through any provider.
   */
  public static SettingsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, SettingsStore settingsStore,
      SettingsApi settingsApi, AppStore appStore) {
    return new SettingsInteractorImpl(authenticatedUserInteractor, settingsStore, settingsApi, appStore);
  }
}
