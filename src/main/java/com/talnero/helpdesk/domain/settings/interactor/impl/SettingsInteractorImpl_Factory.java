/*
 * Builds SettingsInteractorImpl from four providers. create wraps them in a factory, and each get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor. The providers are raw, so get casts each value to the matching parameter type, and
 * a provider returning the wrong type fails with a ClassCastException at get time. newInstance can
 * also be called directly with ready-made dependencies.
 */
package com.talnero.helpdesk.domain.settings.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.settings.SettingsApi;
import com.talnero.helpdesk.data.settings.SettingsStore;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class SettingsInteractorImpl_Factory implements Factory {
  private final Provider authenticatedUserInteractorProvider;

  private final Provider settingsStoreProvider;

  private final Provider settingsApiProvider;

  private final Provider appStoreProvider;

  public SettingsInteractorImpl_Factory(
      Provider authenticatedUserInteractorProvider,
      Provider settingsStoreProvider,
      Provider settingsApiProvider,
      Provider appStoreProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public SettingsInteractorImpl get() {
    // Arguments follow the constructor's order: user interactor, settings store, settings API, app
    // store. Each get builds a new instance.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (SettingsStore) settingsStoreProvider.get(), (SettingsApi) settingsApiProvider.get(), (AppStore) appStoreProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get runs.
   */
  public static SettingsInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider settingsStoreProvider,
      Provider settingsApiProvider,
      Provider appStoreProvider) {
    return new SettingsInteractorImpl_Factory(authenticatedUserInteractorProvider, settingsStoreProvider, settingsApiProvider, appStoreProvider);
  }

  public static SettingsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, SettingsStore settingsStore,
      SettingsApi settingsApi, AppStore appStore) {
    return new SettingsInteractorImpl(authenticatedUserInteractor, settingsStore, settingsApi, appStore);
  }
}
