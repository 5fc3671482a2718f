/*
 * Builds GetSearchCatalogItemsUseCase objects from a coroutine dispatcher and the service catalog
 * repository. The constructor or create() stores both providers. Each get() resolves them and
 * passes them to newInstance(), which calls the use case constructor.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSearchCatalogItemsUseCase_Factory implements Factory<GetSearchCatalogItemsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider;

  public GetSearchCatalogItemsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceCatalogSupportRepositoryProvider = serviceCatalogSupportRepositoryProvider;
  }

  @Override
  public GetSearchCatalogItemsUseCase get() {
    // The dispatcher comes first here. The other catalog use case factories put it second, so this
    // order must follow this use case's own constructor.
    return newInstance(dispatcherProvider.get(), serviceCatalogSupportRepositoryProvider.get());
  }

  public static GetSearchCatalogItemsUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider) {
    return new GetSearchCatalogItemsUseCase_Factory(dispatcherProvider, serviceCatalogSupportRepositoryProvider);
  }

  /**
   * Lets a caller that already has a dispatcher and a repository skip the providers. Keep the
   * dispatcher-first order.
   */
  public static GetSearchCatalogItemsUseCase newInstance(CoroutineDispatcher dispatcher,
      ServiceCatalogSupportRepository serviceCatalogSupportRepository) {
    return new GetSearchCatalogItemsUseCase(dispatcher, serviceCatalogSupportRepository);
  }
}
