/*
 * Builds GetServiceCatalogSupportItemsUseCase objects from the service catalog repository and a
 * coroutine dispatcher. The constructor or create() stores both providers. Each get() resolves
 * them, repository first, and passes them to newInstance(), which calls the use case constructor
 * in that order.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetServiceCatalogSupportItemsUseCase_Factory implements Factory<GetServiceCatalogSupportItemsUseCase> {
  private final Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetServiceCatalogSupportItemsUseCase_Factory(
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogSupportRepositoryProvider = serviceCatalogSupportRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetServiceCatalogSupportItemsUseCase get() {
    // Asks both providers again on every call, so each get() returns a new use case even if the
    // providers hand back shared instances.
    return newInstance(serviceCatalogSupportRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetServiceCatalogSupportItemsUseCase_Factory create(
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetServiceCatalogSupportItemsUseCase_Factory(serviceCatalogSupportRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already has the repository and a dispatcher skip the providers. The order
   * is repository, then dispatcher.
   */
  public static GetServiceCatalogSupportItemsUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogSupportRepository, CoroutineDispatcher dispatcher) {
    return new GetServiceCatalogSupportItemsUseCase(serviceCatalogSupportRepository, dispatcher);
  }
}
