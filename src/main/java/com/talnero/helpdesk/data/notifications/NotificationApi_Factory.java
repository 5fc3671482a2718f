package com.talnero.helpdesk.data.notifications;

import al.a_2;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds NotificationApi from three providers. Each get() pulls a fresh value from every provider
 * and constructs a new instance; nothing is cached here.
 */
public final class NotificationApi_Factory implements c_2<NotificationApi> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<HttpClient> httpClientProvider;

  public NotificationApi_Factory(a_2<UserRepository> userRepositoryProvider,
                                 a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
                                 a_2<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public NotificationApi get() {
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static NotificationApi_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<HttpClient> httpClientProvider) {
    return new NotificationApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Argument order must match the NotificationApi constructor: user repository, error handler,
   * then HTTP client.
   */
  public static NotificationApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
    return new NotificationApi(userRepository, userNotAvailableErrorHandler, httpClient);
  }
}
