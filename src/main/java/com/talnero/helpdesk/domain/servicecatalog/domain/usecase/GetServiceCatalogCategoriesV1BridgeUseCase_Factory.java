/*
 * Builds GetServiceCatalogCategoriesV1BridgeUseCase from two providers: a CoroutineDispatcher and
 * the ticket feature's GetServiceCatalogCategoriesUseCase. create only stores the providers. get
 * resolves both on every call, casts them to their types and hands them to newInstance, which
 * calls the constructor with the arguments in the same order.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.domain.usecase.servicecatalog.GetServiceCatalogCategoriesUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetServiceCatalogCategoriesV1BridgeUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider getServiceCatalogCategoriesUseCaseProvider;

  public GetServiceCatalogCategoriesV1BridgeUseCase_Factory(Provider dispatcherProvider,
      Provider getServiceCatalogCategoriesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getServiceCatalogCategoriesUseCaseProvider = getServiceCatalogCategoriesUseCaseProvider;
  }

  @Override
  public GetServiceCatalogCategoriesV1BridgeUseCase get() {
    // The dispatcher is resolved first, then the use case, matching the constructor order. Because
    // the providers are untyped, a wrong binding fails here with ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetServiceCatalogCategoriesUseCase) getServiceCatalogCategoriesUseCaseProvider.get());
  }

  public static GetServiceCatalogCategoriesV1BridgeUseCase_Factory create(
      Provider dispatcherProvider,
      Provider getServiceCatalogCategoriesUseCaseProvider) {
    return new GetServiceCatalogCategoriesV1BridgeUseCase_Factory(dispatcherProvider, getServiceCatalogCategoriesUseCaseProvider);
  }

  public static GetServiceCatalogCategoriesV1BridgeUseCase newInstance(
      CoroutineDispatcher dispatcher,
      GetServiceCatalogCategoriesUseCase getServiceCatalogCategoriesUseCase) {
    return new GetServiceCatalogCategoriesV1BridgeUseCase(dispatcher, getServiceCatalogCategoriesUseCase);
  }
}
