package com.talnero.helpdesk.domain.servicecatalog.domain.usecase;

import provider.DependencyProvider;

import talnero.features.ticket.domain.usecase.servicecatalog.GetServiceCatalogCategoriesUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.InstanceFactory;

/**
 * Creates a fresh GetServiceCatalogCategoriesV1BridgeUseCase on each get(). No instance is cached
 * here.
 */
public final class GetServiceCatalogCategoriesV1BridgeUseCase_Factory implements InstanceFactory {
  private final DependencyProvider dispatcherProvider;

  private final DependencyProvider getServiceCatalogCategoriesUseCaseProvider;

  public GetServiceCatalogCategoriesV1BridgeUseCase_Factory(DependencyProvider dispatcherProvider,
      DependencyProvider getServiceCatalogCategoriesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getServiceCatalogCategoriesUseCaseProvider = getServiceCatalogCategoriesUseCaseProvider;
  }

  @Override
  public GetServiceCatalogCategoriesV1BridgeUseCase get() {
    // The dispatcher comes first, then the use case. The casts are unchecked, so a mismatched
    // provider throws ClassCastException here.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetServiceCatalogCategoriesUseCase) getServiceCatalogCategoriesUseCaseProvider.get());
  }

  /**
   * Both parameters share one type, so swapped arguments still compile and only fail at the cast
   * in get().
   */
  public static GetServiceCatalogCategoriesV1BridgeUseCase_Factory create(
      DependencyProvider dispatcherProvider,
      DependencyProvider getServiceCatalogCategoriesUseCaseProvider) {
    return new GetServiceCatalogCategoriesV1BridgeUseCase_Factory(dispatcherProvider, getServiceCatalogCategoriesUseCaseProvider);
  }

  public static GetServiceCatalogCategoriesV1BridgeUseCase newInstance(
      CoroutineDispatcher dispatcher,
      GetServiceCatalogCategoriesUseCase getServiceCatalogCategoriesUseCase) {
    return new GetServiceCatalogCategoriesV1BridgeUseCase(dispatcher, getServiceCatalogCategoriesUseCase);
  }
}
