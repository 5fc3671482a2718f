/*
 * Builds AlertApi instances for Dagger from three providers: a user repository, a handler for
 * missing users, and an HTTP client. get() resolves all three each time it runs and passes them to
 * newInstance, so whether values are shared is decided by the providers, not here.
 */
package com.talnero.helpdesk.data.alert;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class AlertApi_Factory implements Factory<AlertApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<HttpClient> httpClientProvider;

  public AlertApi_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AlertApi get() {
    // Providers are read in constructor order, and a new AlertApi is built on every call.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() runs.
   */
  public static AlertApi_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    return new AlertApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Lets code that already holds the resolved dependencies build an AlertApi without any
   * providers.
   */
  public static AlertApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
    return new AlertApi(userRepository, userNotAvailableErrorHandler, httpClient);
  }
}
