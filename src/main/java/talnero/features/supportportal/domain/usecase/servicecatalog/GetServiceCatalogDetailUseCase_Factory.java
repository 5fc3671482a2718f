/*
 * Builds GetServiceCatalogDetailUseCase objects from three dependencies: the service catalog
 * repository, a form field integration use case typed to ServiceCatalogFormField, and a coroutine
 * dispatcher. The constructor or create() stores the three providers. Each get() resolves them in
 * that order and passes them to newInstance(), which calls the use case constructor.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetServiceCatalogDetailUseCase_Factory implements Factory<GetServiceCatalogDetailUseCase> {
  private final Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider;

  /**
   * The generic type is fixed to ServiceCatalogFormField, so the graph must bind a
   * FormFieldTypeIntegrationUseCase for exactly that type argument for this provider to resolve.
   */
  private final Provider<FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>> formFieldTypeIntegrationUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetServiceCatalogDetailUseCase_Factory(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>> formFieldTypeIntegrationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogRepositoryProvider = serviceCatalogRepositoryProvider;
    this.formFieldTypeIntegrationUseCaseProvider = formFieldTypeIntegrationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetServiceCatalogDetailUseCase get() {
    // Resolves repository, then form field use case, then dispatcher. An exception from any
    // provider ends the call before the use case is built.
    return newInstance(serviceCatalogRepositoryProvider.get(), formFieldTypeIntegrationUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetServiceCatalogDetailUseCase_Factory create(
      Provider<ServiceCatalogSupportRepository> serviceCatalogRepositoryProvider,
      Provider<FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>> formFieldTypeIntegrationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetServiceCatalogDetailUseCase_Factory(serviceCatalogRepositoryProvider, formFieldTypeIntegrationUseCaseProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies skip the providers. The arguments must
   * keep constructor order: repository, form field use case, dispatcher.
   */
  public static GetServiceCatalogDetailUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogRepository,
      FormFieldTypeIntegrationUseCase<ServiceCatalogFormField> formFieldTypeIntegrationUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetServiceCatalogDetailUseCase(serviceCatalogRepository, formFieldTypeIntegrationUseCase, dispatcher);
  }
}
