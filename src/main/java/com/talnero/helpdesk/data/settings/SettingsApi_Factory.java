/*
 * Supplies SettingsApi instances for dependency injection. Each get() call asks all four providers
 * for their current values, casts them to the constructor's parameter types and builds a new
 * SettingsApi. create wraps providers in a factory, while newInstance builds directly from ready
 * values.
 */
package com.talnero.helpdesk.data.settings;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import network.HttpClient;

import dagger.internal.Factory;

public final class SettingsApi_Factory implements Factory<SettingsApi> {
  /**
   * Providers are held without type arguments, so a provider of the wrong type fails only at the
   * casts in get().
   */
  private final Provider userRepositoryProvider;

  private final Provider userNotAvailableErrorHandlerProvider;

  private final Provider contextProvider;

  private final Provider httpClientProvider;

  public SettingsApi_Factory(Provider userRepositoryProvider,
      Provider userNotAvailableErrorHandlerProvider, Provider contextProvider,
      Provider httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Nothing is cached here, so every call constructs a new SettingsApi.
   */
  @Override
  public SettingsApi get() {
    return newInstance((UserRepository) userRepositoryProvider.get(),
        (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(),
        (Context) contextProvider.get(), (HttpClient) httpClientProvider.get());
  }

  public static SettingsApi_Factory create(Provider userRepositoryProvider,
      Provider userNotAvailableErrorHandlerProvider, Provider contextProvider,
      Provider httpClientProvider) {
    return new SettingsApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider);
  }

  public static SettingsApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context,
      HttpClient httpClient) {
    return new SettingsApi(userRepository, userNotAvailableErrorHandler, context, httpClient);
  }
}
