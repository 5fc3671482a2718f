package com.talnero.helpdesk.data.customers;

import al.a_2;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds CustomerApi from three providers. Arguments reach the constructor in this order: user
 * repository, error handler, HTTP client.
 */
public final class CustomerApi_Factory implements c_2<CustomerApi> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<HttpClient> httpClientProvider;

  public CustomerApi_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CustomerApi get() {
    // Every call asks each provider again and constructs a new CustomerApi. This factory caches
    // nothing.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static CustomerApi_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<HttpClient> httpClientProvider) {
    return new CustomerApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Builds a CustomerApi directly from values, without going through providers.
   */
  public static CustomerApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, HttpClient httpClient) {
    return new CustomerApi(userRepository, invalidUserErrorHandler, httpClient);
  }
}
