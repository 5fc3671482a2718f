/*
 * Dependency injection factory that builds ChangeInteractorImpl from six providers. create only
 * stores the providers. Each call to get pulls a value from every provider, casts it to the
 * matching constructor parameter type and passes the set to newInstance, which calls the
 * constructor directly. Nothing is cached here, so whether repeated get calls share collaborators
 * depends entirely on the providers supplied.
 */
package com.talnero.helpdesk.domain.change.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.change.ChangeApi;
import com.talnero.helpdesk.data.change.ChangeStore;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class ChangeInteractorImpl_Factory implements Factory {
  /**
   * The providers are raw types, so each value is cast in get; a provider that yields the wrong
   * type fails there with a ClassCastException.
   */
  private final Provider authenticatedUserInteractorProvider;

  private final Provider appStoreProvider;

  private final Provider userInteractorProvider;

  private final Provider changeApiProvider;

  /**
   * Supplies the ChangeStore argument.
   */
  private final Provider storeProvider;

  private final Provider formTemplateInteractorProvider;

  public ChangeInteractorImpl_Factory(Provider authenticatedUserInteractorProvider,
      Provider appStoreProvider, Provider userInteractorProvider,
      Provider changeApiProvider, Provider storeProvider,
      Provider formTemplateInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.appStoreProvider = appStoreProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.changeApiProvider = changeApiProvider;
    this.storeProvider = storeProvider;
    this.formTemplateInteractorProvider = formTemplateInteractorProvider;
  }

  @Override
  public ChangeInteractorImpl get() {
    // Argument order must match the ChangeInteractorImpl constructor: authenticated user
    // interactor, app store, user interactor, change API, change store, form template interactor.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (AppStore) appStoreProvider.get(), (UserInteractor) userInteractorProvider.get(), (ChangeApi) changeApiProvider.get(), (ChangeStore) storeProvider.get(), (FormTemplateInteractor) formTemplateInteractorProvider.get());
  }

  public static ChangeInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider, Provider appStoreProvider,
      Provider userInteractorProvider, Provider changeApiProvider,
      Provider storeProvider, Provider formTemplateInteractorProvider) {
    return new ChangeInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, userInteractorProvider, changeApiProvider, storeProvider, formTemplateInteractorProvider);
  }

  /**
   * Builds the interactor straight from ready instances, so a caller that already holds the
   * dependencies needs no providers.
   */
  public static ChangeInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, AppStore appStore,
      UserInteractor userInteractor, ChangeApi changeApi, ChangeStore store,
      FormTemplateInteractor formTemplateInteractor) {
    return new ChangeInteractorImpl(authenticatedUserInteractor, appStore, userInteractor, changeApi, store, formTemplateInteractor);
  }
}
