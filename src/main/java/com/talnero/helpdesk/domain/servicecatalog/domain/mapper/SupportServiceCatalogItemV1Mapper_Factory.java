/*
 * Builds SupportServiceCatalogItemV1Mapper from a single CoroutineDispatcher provider. create
 * wraps the provider, get asks it for a dispatcher on each call and casts it, and newInstance
 * passes that dispatcher to the constructor.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SupportServiceCatalogItemV1Mapper_Factory implements Factory {
  private final Provider dispatcherProvider;

  public SupportServiceCatalogItemV1Mapper_Factory(Provider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupportServiceCatalogItemV1Mapper get() {
    // This factory keeps no instance, so each get returns a new mapper.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get());
  }

  public static SupportServiceCatalogItemV1Mapper_Factory create(
      Provider dispatcherProvider) {
    return new SupportServiceCatalogItemV1Mapper_Factory(dispatcherProvider);
  }

  public static SupportServiceCatalogItemV1Mapper newInstance(CoroutineDispatcher dispatcher) {
    return new SupportServiceCatalogItemV1Mapper(dispatcher);
  }
}
