/*
 * Dagger factory that supplies CustomerApi instances from three providers. Each call to get()
 * pulls one value from every provider and passes them to newInstance, so whether dependencies are
 * shared depends on how the providers are bound. create wraps the providers when the graph is
 * wired, and newInstance builds a CustomerApi directly from dependencies that are already
 * resolved.
 */
package com.talnero.helpdesk.data.customers;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class CustomerApi_Factory implements Factory<CustomerApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<HttpClient> httpClientProvider;

  public CustomerApi_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CustomerApi get() {
    // The arguments must follow the constructor order: repository, error handler, then HTTP
    // client.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static CustomerApi_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    return new CustomerApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  public static CustomerApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, HttpClient httpClient) {
    return new CustomerApi(userRepository, invalidUserErrorHandler, httpClient);
  }
}
