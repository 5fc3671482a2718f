package com.talnero.helpdesk.domain.servicecatalog.domain.mapper;

import provider.DependencyProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.InstanceFactory;

/**
 * Creates a new SupportServiceCatalogItemV1Mapper per get(), taking the dispatcher from its
 * provider each time.
 */
public final class SupportServiceCatalogItemV1Mapper_Factory implements InstanceFactory {
  private final DependencyProvider dispatcherProvider;

  public SupportServiceCatalogItemV1Mapper_Factory(DependencyProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupportServiceCatalogItemV1Mapper get() {
    // The cast is unchecked. A provider of another type fails here at call time, not when the
    // factory is built.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get());
  }

  public static SupportServiceCatalogItemV1Mapper_Factory create(
      DependencyProvider dispatcherProvider) {
    return new SupportServiceCatalogItemV1Mapper_Factory(dispatcherProvider);
  }

  public static SupportServiceCatalogItemV1Mapper newInstance(CoroutineDispatcher dispatcher) {
    return new SupportServiceCatalogItemV1Mapper(dispatcher);
  }
}
