/*
 * Builds GetSupportServiceCatalogItemsV1BridgeUseCase from four providers: a CoroutineDispatcher,
 * the support portal's item and category use cases, and a SupportServiceCatalogItemV1Mapper.
 * create only stores the providers. get resolves all four on every call, casts each one and passes
 * them to newInstance in constructor order. newInstance then calls the constructor directly.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.servicecatalog.domain.mapper.SupportServiceCatalogItemV1Mapper;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportItemsUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSupportServiceCatalogItemsV1BridgeUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider getServiceCatalogSupportItemsUseCaseProvider;

  private final Provider getServiceCatalogSupportCategoriesUseCaseProvider;

  private final Provider supportServiceCatalogItemV1MapperProvider;

  public GetSupportServiceCatalogItemsV1BridgeUseCase_Factory(
      Provider dispatcherProvider,
      Provider getServiceCatalogSupportItemsUseCaseProvider,
      Provider getServiceCatalogSupportCategoriesUseCaseProvider,
      Provider supportServiceCatalogItemV1MapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getServiceCatalogSupportItemsUseCaseProvider = getServiceCatalogSupportItemsUseCaseProvider;
    this.getServiceCatalogSupportCategoriesUseCaseProvider = getServiceCatalogSupportCategoriesUseCaseProvider;
    this.supportServiceCatalogItemV1MapperProvider = supportServiceCatalogItemV1MapperProvider;
  }

  @Override
  public GetSupportServiceCatalogItemsV1BridgeUseCase get() {
    // The four constructor parameters have distinct types. Because every provider is a raw
    // Provider, passing them to create in the wrong order still compiles but fails at one of these
    // casts with ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetServiceCatalogSupportItemsUseCase) getServiceCatalogSupportItemsUseCaseProvider.get(),
        (GetServiceCatalogSupportCategoriesUseCase) getServiceCatalogSupportCategoriesUseCaseProvider.get(),
        (SupportServiceCatalogItemV1Mapper) supportServiceCatalogItemV1MapperProvider.get());
  }

  public static GetSupportServiceCatalogItemsV1BridgeUseCase_Factory create(
      Provider dispatcherProvider,
      Provider getServiceCatalogSupportItemsUseCaseProvider,
      Provider getServiceCatalogSupportCategoriesUseCaseProvider,
      Provider supportServiceCatalogItemV1MapperProvider) {
    // The arguments are positional and must follow the field order the constructor assigns:
    // dispatcher, items, categories, mapper.
    return new GetSupportServiceCatalogItemsV1BridgeUseCase_Factory(dispatcherProvider, getServiceCatalogSupportItemsUseCaseProvider, getServiceCatalogSupportCategoriesUseCaseProvider, supportServiceCatalogItemV1MapperProvider);
  }

  /**
   * newInstance takes ready values instead of providers and does no casting. It suits callers that
   * resolve the four dependencies themselves, and each call returns a new use case.
   */
  public static GetSupportServiceCatalogItemsV1BridgeUseCase newInstance(
      CoroutineDispatcher dispatcher,
      GetServiceCatalogSupportItemsUseCase getServiceCatalogSupportItemsUseCase,
      GetServiceCatalogSupportCategoriesUseCase getServiceCatalogSupportCategoriesUseCase,
      SupportServiceCatalogItemV1Mapper supportServiceCatalogItemV1Mapper) {
    return new GetSupportServiceCatalogItemsV1BridgeUseCase(dispatcher, getServiceCatalogSupportItemsUseCase, getServiceCatalogSupportCategoriesUseCase, supportServiceCatalogItemV1Mapper);
  }
}
