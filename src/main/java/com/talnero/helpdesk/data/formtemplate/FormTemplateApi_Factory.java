package com.talnero.helpdesk.data.formtemplate;

import al.a_2;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds FormTemplateApi from three providers. Arguments reach the constructor in this order: user
 * repository, error handler, HTTP client.
 */
public final class FormTemplateApi_Factory implements c_2<FormTemplateApi> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<HttpClient> httpClientProvider;

  public FormTemplateApi_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FormTemplateApi get() {
    // Each call asks every provider again and constructs a new FormTemplateApi. Nothing is cached.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
  }

  public static FormTemplateApi_Factory create(
      a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<HttpClient> httpClientProvider) {
    return new FormTemplateApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
  }

  /**
   * Builds a FormTemplateApi directly from values, without going through providers.
   */
  public static FormTemplateApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler invalidUserErrorHandler, HttpClient httpClient) {
    return new FormTemplateApi(userRepository, invalidUserErrorHandler, httpClient);
  }
}
