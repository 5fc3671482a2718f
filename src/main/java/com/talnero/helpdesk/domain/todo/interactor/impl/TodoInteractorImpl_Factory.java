package com.talnero.helpdesk.domain.todo.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.todo.TodoApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodoInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  private final a_2 appStoreProvider;

  private final a_2 todoApiProvider;

  // All three providers share one type, so passing them in the wrong order still compiles. The
  // order must match the constructor.
  public TodoInteractorImpl_Factory(
      a_2 authenticatedUserInteractorProvider,
      a_2 appStoreProvider,
      a_2 todoApiProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.appStoreProvider = appStoreProvider;
    this.todoApiProvider = todoApiProvider;
  }

  @Override
  public TodoInteractorImpl get() {
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
        (AppStore) appStoreProvider.get(), (TodoApi) todoApiProvider.get());
  }

  public static TodoInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider,
      a_2 appStoreProvider,
      a_2 todoApiProvider) {
    return new TodoInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, todoApiProvider);
  }

  public static TodoInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
      AppStore appStore, TodoApi todoApi) {
    return new TodoInteractorImpl(authenticatedUserInteractor, appStore, todoApi);
  }
}
