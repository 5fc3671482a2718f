/*
 * Builds a FormFieldsIntegrationMapper for Dagger from one dispatcher provider. get() reads that
 * provider and hands the value to newInstance, which constructs a new mapper on every call.
 */
package talnero.libraries.form.lib.domain.utils.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for {@link FormFieldsIntegrationMapper}.
 */
public final class FormFieldsIntegrationMapper_Factory implements Factory<FormFieldsIntegrationMapper> {
  private final Provider dispatcherProvider;

  public FormFieldsIntegrationMapper_Factory(Provider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FormFieldsIntegrationMapper get() {
    // The raw provider's value is cast here, so a binding that is not a CoroutineDispatcher fails
    // on this call.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get());
  }

  public static FormFieldsIntegrationMapper_Factory create(Provider dispatcherProvider) {
    return new FormFieldsIntegrationMapper_Factory(dispatcherProvider);
  }

  public static FormFieldsIntegrationMapper newInstance(CoroutineDispatcher dispatcher) {
    return new FormFieldsIntegrationMapper(dispatcher);
  }
}
