package com.talnero.helpdesk.data.servicecatalog;

import al.a_2;

import android.content.Context;

import com.google.gson.Gson;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds ServiceCatalogApi from five providers. Each get() pulls a fresh value from every
 * provider, including Context and Gson, and constructs a new instance; nothing is cached here.
 */
public final class ServiceCatalogApi_Factory implements c_2<ServiceCatalogApi> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final a_2<Context> contextProvider;

  private final a_2<HttpClient> httpClientProvider;

  private final a_2<Gson> gsonProvider;

  public ServiceCatalogApi_Factory(a_2<UserRepository> userRepositoryProvider,
                                   a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Context> contextProvider,
                                   a_2<HttpClient> httpClientProvider,
                                   a_2<Gson> gsonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceCatalogApi get() {
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(),
            contextProvider.get(), httpClientProvider.get(), gsonProvider.get());
  }

  public static ServiceCatalogApi_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      a_2<Context> contextProvider,
      a_2<HttpClient> httpClientProvider, a_2<Gson> gsonProvider) {
    return new ServiceCatalogApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider,
            httpClientProvider, gsonProvider);
  }

  /**
   * Argument order must match the ServiceCatalogApi constructor: user repository, error handler,
   * context, HTTP client, then Gson. Swapping two providers of one type would still compile.
   */
  public static ServiceCatalogApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context,
      HttpClient httpClient, Gson gson) {
    return new ServiceCatalogApi(userRepository, userNotAvailableErrorHandler, context, httpClient, gson);
  }
}
