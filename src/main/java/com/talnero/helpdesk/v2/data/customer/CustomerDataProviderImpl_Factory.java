/*
 * Builds CustomerDataProviderImpl objects from three providers: a settings store, a user
 * interactor and a coroutine dispatcher. The constructor stores the providers. Each get() call
 * resolves all three and passes the values to newInstance, which runs the implementation's
 * constructor. create() is the static way to wrap the providers in a new factory.
 */
package com.talnero.helpdesk.v2.data.customer;

import javax.inject.Provider;

import com.talnero.helpdesk.data.settings.SettingsStore;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CustomerDataProviderImpl_Factory implements Factory<CustomerDataProviderImpl> {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CustomerDataProviderImpl_Factory(Provider<SettingsStore> settingsStoreProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerDataProviderImpl get() {
    // Each call fetches one value from every provider, in the constructor's parameter order, and
    // builds a new CustomerDataProviderImpl.
    return newInstance(settingsStoreProvider.get(), userInteractorProvider.get(), dispatcherProvider.get());
  }

  public static CustomerDataProviderImpl_Factory create(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CustomerDataProviderImpl_Factory(settingsStoreProvider, userInteractorProvider, dispatcherProvider);
  }

  /**
   * Takes ready values rather than providers, so an instance can be built directly without
   * creating the factory.
   */
  public static CustomerDataProviderImpl newInstance(SettingsStore settingsStore,
      UserInteractor userInteractor, CoroutineDispatcher dispatcher) {
    return new CustomerDataProviderImpl(settingsStore, userInteractor, dispatcher);
  }
}
