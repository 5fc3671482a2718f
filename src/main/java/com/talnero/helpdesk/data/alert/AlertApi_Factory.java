package com.talnero.helpdesk.data.alert;

import al.a_2;

import e1.b_2;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Dagger factory for AlertApi; it keeps providers, not instances, so dependencies are resolved
 * only when get() runs.
 */
public final class AlertApi_Factory implements c_2<AlertApi> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<b_2> httpClientProvider;

  public AlertApi_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<b_2> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Builds a new AlertApi on every call and fetches each dependency from its provider each time.
   */
  @Override
  public AlertApi get() {
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static AlertApi_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<b_2> httpClientProvider) {
    return new AlertApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build AlertApi without providers.
   */
  public static AlertApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, b_2 httpClient) {
    return new AlertApi(userRepository, userNotAvailableErrorHandler, httpClient);
  }
}
