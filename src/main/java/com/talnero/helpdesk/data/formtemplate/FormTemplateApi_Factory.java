/*
 * Dagger factory for FormTemplateApi that holds providers for the user repository, the
 * user-not-available handler and the HTTP client. Each call to get() resolves all three providers
 * and builds a new FormTemplateApi through newInstance. create is the static hook used when the
 * graph is wired, and newInstance builds an instance directly from ready dependencies.
 */
package com.talnero.helpdesk.data.formtemplate;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class FormTemplateApi_Factory implements Factory<FormTemplateApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<HttpClient> httpClientProvider;

  public FormTemplateApi_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FormTemplateApi get() {
    // Every call to get() resolves each provider again, so repeated calls may or may not share
    // dependencies depending on their bindings.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static FormTemplateApi_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<HttpClient> httpClientProvider) {
    return new FormTemplateApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Constructor order is repository, error handler, then HTTP client; the handler parameter name
   * here differs from the provider field name.
   */
  public static FormTemplateApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, HttpClient httpClient) {
    return new FormTemplateApi(userRepository, invalidUserErrorHandler, httpClient);
  }
}
