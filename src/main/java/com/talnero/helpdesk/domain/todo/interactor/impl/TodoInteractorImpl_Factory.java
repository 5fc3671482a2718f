package com.talnero.helpdesk.domain.todo.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.todo.TodoApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodoInteractorImpl_Factory implements Factory {
  private final Provider authenticatedUserInteractorProvider;

  private final Provider appStoreProvider;

  private final Provider todoApiProvider;

  public TodoInteractorImpl_Factory(
      Provider authenticatedUserInteractorProvider,
      Provider appStoreProvider,
      Provider todoApiProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.appStoreProvider = appStoreProvider;
    this.todoApiProvider = todoApiProvider;
  }

  @Override
  public TodoInteractorImpl get() {
    // The providers have no type parameters, so each value is cast. A provider that supplies the
    // wrong type fails with ClassCastException when get() is called.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
        (AppStore) appStoreProvider.get(), (TodoApi) todoApiProvider.get());
  }

  public static TodoInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider appStoreProvider,
      Provider todoApiProvider) {
    return new TodoInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, todoApiProvider);
  }

  // Builds the instance directly from already-resolved dependencies, without going through
  // providers.
  public static TodoInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
      AppStore appStore, TodoApi todoApi) {
    return new TodoInteractorImpl(authenticatedUserInteractor, appStore, todoApi);
  }
}
