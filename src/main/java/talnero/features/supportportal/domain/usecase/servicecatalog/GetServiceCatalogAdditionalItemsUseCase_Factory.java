/*
 * Builds GetServiceCatalogAdditionalItemsUseCase objects from the service catalog repository and a
 * coroutine dispatcher. The constructor or create() stores both providers. Each get() resolves
 * them, repository first, and passes them to newInstance(), which calls the use case constructor
 * in that order.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetServiceCatalogAdditionalItemsUseCase_Factory implements Factory<GetServiceCatalogAdditionalItemsUseCase> {
  private final Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetServiceCatalogAdditionalItemsUseCase_Factory(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogRepositoryProvider = serviceCatalogRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetServiceCatalogAdditionalItemsUseCase get() {
    // Asks both providers again on every call, so each get() returns a new use case even if the
    // providers hand back shared instances.
    return newInstance(serviceCatalogRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetServiceCatalogAdditionalItemsUseCase_Factory create(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetServiceCatalogAdditionalItemsUseCase_Factory(serviceCatalogRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already has the repository and a dispatcher skip the providers. The order
   * is repository, then dispatcher.
   */
  public static GetServiceCatalogAdditionalItemsUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogRepository, CoroutineDispatcher dispatcher) {
    return new GetServiceCatalogAdditionalItemsUseCase(serviceCatalogRepository, dispatcher);
  }
}
