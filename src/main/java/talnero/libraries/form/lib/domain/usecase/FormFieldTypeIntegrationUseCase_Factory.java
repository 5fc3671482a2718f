/*
 * Supplies FormFieldTypeIntegrationUseCase objects to Dagger from three stored providers. The
 * constructor and create only keep the providers, and nothing is resolved until get() runs. get()
 * then reads a dispatcher, a location hierarchy use case and a field mapper, and passes them in
 * that order to newInstance. newInstance takes ready values, so a caller can build the use case
 * without providers.
 */
package talnero.libraries.form.lib.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase;
import talnero.libraries.form.lib.data.model.FormField;
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for {@link FormFieldTypeIntegrationUseCase}.
 */
public final class FormFieldTypeIntegrationUseCase_Factory<T extends FormField> implements Factory<FormFieldTypeIntegrationUseCase<T>> {
  private final Provider dispatcherProvider;

  private final Provider locationHierarchyUseCaseProvider;

  private final Provider formFieldsIntegrationMapperProvider;

  public FormFieldTypeIntegrationUseCase_Factory(Provider dispatcherProvider,
      Provider locationHierarchyUseCaseProvider,
      Provider formFieldsIntegrationMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.locationHierarchyUseCaseProvider = locationHierarchyUseCaseProvider;
    this.formFieldsIntegrationMapperProvider = formFieldsIntegrationMapperProvider;
  }

  @Override
  public FormFieldTypeIntegrationUseCase<T> get() {
    // The providers are raw, so the casts happen here: a binding of the wrong type fails with
    // ClassCastException on this call, not when the factory is built.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (GetLocationHierarchyUseCase) locationHierarchyUseCaseProvider.get(), (FormFieldsIntegrationMapper) formFieldsIntegrationMapperProvider.get());
  }

  public static <T extends FormField> FormFieldTypeIntegrationUseCase_Factory<T> create(
      Provider dispatcherProvider, Provider locationHierarchyUseCaseProvider,
      Provider formFieldsIntegrationMapperProvider) {
    // The type parameter T is chosen by the caller and is not checked at runtime.
    return new FormFieldTypeIntegrationUseCase_Factory<T>(dispatcherProvider, locationHierarchyUseCaseProvider, formFieldsIntegrationMapperProvider);
  }

  public static <T extends FormField> FormFieldTypeIntegrationUseCase<T> newInstance(
      CoroutineDispatcher dispatcher, GetLocationHierarchyUseCase locationHierarchyUseCase,
      FormFieldsIntegrationMapper mapper) {
    // Each call builds a new use case.
    return new FormFieldTypeIntegrationUseCase<T>(dispatcher, locationHierarchyUseCase, mapper);
  }
}
