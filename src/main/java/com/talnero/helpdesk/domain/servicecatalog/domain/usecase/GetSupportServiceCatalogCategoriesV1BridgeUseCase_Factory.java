/*
 * Builds GetSupportServiceCatalogCategoriesV1BridgeUseCase from two providers: a
 * CoroutineDispatcher and the support portal's GetServiceCatalogSupportCategoriesUseCase. create
 * only stores the providers. get resolves both on each call, casts them and passes them to
 * newInstance, which calls the constructor directly, so each get yields a new use case.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase;

import javax.inject.Provider;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportCategoriesUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSupportServiceCatalogCategoriesV1BridgeUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider getServiceCatalogSupportCategoriesUseCaseProvider;

  public GetSupportServiceCatalogCategoriesV1BridgeUseCase_Factory(
      Provider dispatcherProvider,
      Provider getServiceCatalogSupportCategoriesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getServiceCatalogSupportCategoriesUseCaseProvider = getServiceCatalogSupportCategoriesUseCaseProvider;
  }

  @Override
  public GetSupportServiceCatalogCategoriesV1BridgeUseCase get() {
    // Both providers are raw, so these casts are the only type check. A provider bound to another
    // type throws ClassCastException here.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetServiceCatalogSupportCategoriesUseCase) getServiceCatalogSupportCategoriesUseCaseProvider.get());
  }

  public static GetSupportServiceCatalogCategoriesV1BridgeUseCase_Factory create(
      Provider dispatcherProvider,
      Provider getServiceCatalogSupportCategoriesUseCaseProvider) {
    return new GetSupportServiceCatalogCategoriesV1BridgeUseCase_Factory(dispatcherProvider, getServiceCatalogSupportCategoriesUseCaseProvider);
  }

  public static GetSupportServiceCatalogCategoriesV1BridgeUseCase newInstance(
      CoroutineDispatcher dispatcher,
      GetServiceCatalogSupportCategoriesUseCase getServiceCatalogSupportCategoriesUseCase) {
    // newInstance does not use the providers, so a caller that already holds both values can build
    // the use case without a factory instance.
    return new GetSupportServiceCatalogCategoriesV1BridgeUseCase(dispatcher, getServiceCatalogSupportCategoriesUseCase);
  }
}
