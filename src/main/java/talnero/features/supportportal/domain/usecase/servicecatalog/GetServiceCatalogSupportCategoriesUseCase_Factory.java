/*
 * Builds GetServiceCatalogSupportCategoriesUseCase objects from the service catalog repository and
 * a coroutine dispatcher. The constructor or create() stores both providers. Each get() resolves
 * them, repository first, and passes them to newInstance(), which calls the use case constructor
 * in that order.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetServiceCatalogSupportCategoriesUseCase_Factory implements Factory<GetServiceCatalogSupportCategoriesUseCase> {
  private final Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetServiceCatalogSupportCategoriesUseCase_Factory(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogRepositoryProvider = serviceCatalogRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetServiceCatalogSupportCategoriesUseCase get() {
    // Nothing is cached, so each call produces a new use case built from whatever the two
    // providers return at that moment.
    return newInstance(serviceCatalogRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetServiceCatalogSupportCategoriesUseCase_Factory create(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetServiceCatalogSupportCategoriesUseCase_Factory(serviceCatalogRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already has the repository and a dispatcher skip the providers. The order
   * is repository, then dispatcher.
   */
  public static GetServiceCatalogSupportCategoriesUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogRepository, CoroutineDispatcher dispatcher) {
    return new GetServiceCatalogSupportCategoriesUseCase(serviceCatalogRepository, dispatcher);
  }
}
