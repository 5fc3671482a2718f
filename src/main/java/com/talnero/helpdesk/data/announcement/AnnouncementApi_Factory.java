/*
 * Builds AnnouncementApi instances for Dagger from four providers: a user repository, a handler
 * for missing users, an Android Context and an HTTP client. get() resolves all four on each call
 * and passes them to newInstance in constructor order. Whether any value is shared between
 * instances depends on how the providers are scoped.
 */
package com.talnero.helpdesk.data.announcement;

import javax.inject.Provider;

import android.content.Context;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class AnnouncementApi_Factory implements Factory<AnnouncementApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  /**
   * Supplies the Context given to every AnnouncementApi this factory creates.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> httpClientProvider;

  public AnnouncementApi_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AnnouncementApi get() {
    // Each call builds a new AnnouncementApi; the argument order must match the constructor.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), contextProvider.get(), httpClientProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static AnnouncementApi_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    return new AnnouncementApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an AnnouncementApi without any
   * providers.
   */
  public static AnnouncementApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context,
      HttpClient httpClient) {
    return new AnnouncementApi(userRepository, userNotAvailableErrorHandler, context, httpClient);
  }
}
