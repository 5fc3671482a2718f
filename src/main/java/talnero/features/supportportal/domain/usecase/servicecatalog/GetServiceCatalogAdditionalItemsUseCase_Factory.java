package talnero.features.supportportal.domain.usecase.servicecatalog;

import al.DependencyProvider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.Factory;

/**
 * Here the repository comes before the dispatcher, matching the use case constructor.
 * GetSearchCatalogItemsUseCase_Factory uses the opposite order.
 */
public final class GetServiceCatalogAdditionalItemsUseCase_Factory implements Factory<GetServiceCatalogAdditionalItemsUseCase> {
  private final DependencyProvider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider;

  private final DependencyProvider<CoroutineDispatcher> dispatcherProvider;

  public GetServiceCatalogAdditionalItemsUseCase_Factory(
      DependencyProvider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      DependencyProvider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogRepositoryProvider = serviceCatalogRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves both providers and returns a new use case; no instance is cached.
   */
  @Override
  public GetServiceCatalogAdditionalItemsUseCase get() {
    return newInstance(serviceCatalogRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetServiceCatalogAdditionalItemsUseCase_Factory create(
      DependencyProvider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      DependencyProvider<CoroutineDispatcher> dispatcherProvider) {
    return new GetServiceCatalogAdditionalItemsUseCase_Factory(serviceCatalogRepositoryProvider, dispatcherProvider);
  }

  public static GetServiceCatalogAdditionalItemsUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogRepository, CoroutineDispatcher dispatcher) {
    return new GetServiceCatalogAdditionalItemsUseCase(serviceCatalogRepository, dispatcher);
  }
}
