/*
 * Supplies NotificationApi instances to Dagger from three providers, one per constructor argument.
 * get() asks each provider for a value at call time and passes the values, in constructor order,
 * to newInstance, which calls the constructor directly; create only wraps the providers in a new
 * factory.
 */
package com.talnero.helpdesk.data.notifications;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class NotificationApi_Factory implements Factory<NotificationApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<HttpClient> httpClientProvider;

  public NotificationApi_Factory(Provider<UserRepository> userRepositoryProvider,
                                 Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
                                 Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public NotificationApi get() {
    // Each call constructs a new NotificationApi; whether the user repository, error handler and
    // HttpClient are shared between calls depends on how their providers are scoped.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static NotificationApi_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    return new NotificationApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static NotificationApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
    return new NotificationApi(userRepository, userNotAvailableErrorHandler, httpClient);
  }
}
