/*
 * Supplies ServiceCatalogApi instances to Dagger from five providers, one per constructor
 * argument: user repository, unavailable-user error handler, Android Context, HttpClient and Gson.
 * get() pulls one value from each provider at call time and passes them in constructor order to
 * newInstance, which invokes the constructor directly. create only stores the providers in a new
 * factory, so no dependency is resolved until get() runs.
 */
package com.talnero.helpdesk.data.servicecatalog;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class ServiceCatalogApi_Factory implements Factory<ServiceCatalogApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  /**
   * Its value becomes the context that ServiceCatalogApi passes on when building request-item
   * entities.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceCatalogApi_Factory(Provider<UserRepository> userRepositoryProvider,
                                   Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider,
                                   Provider<HttpClient> httpClientProvider,
                                   Provider<Gson> gsonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceCatalogApi get() {
    // Builds a new ServiceCatalogApi on every call; argument order must match the constructor,
    // where Context comes third and Gson last.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(),
            contextProvider.get(), httpClientProvider.get(), gsonProvider.get());
  }

  public static ServiceCatalogApi_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new ServiceCatalogApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider,
            httpClientProvider, gsonProvider);
  }

  /**
   * Lets callers build the API directly when all five dependencies are already available.
   */
  public static ServiceCatalogApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context,
      HttpClient httpClient, Gson gson) {
    return new ServiceCatalogApi(userRepository, userNotAvailableErrorHandler, context, httpClient, gson);
  }
}
