/*
 * Builds TicketApi objects for Dagger from five providers, one per constructor argument. get asks
 * every provider for a value on each call and passes the values, in the constructor's order, to
 * newInstance. Each call therefore yields a new TicketApi, and the factory caches nothing.
 */
package com.talnero.helpdesk.data.ticket;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class TicketApi_Factory implements Factory<TicketApi> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpClient> httpClientProvider;

  public TicketApi_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<HttpClient> httpClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public TicketApi get() {
    // Each provider is queried on every call, so a provider that yields fresh objects gives each
    // TicketApi its own copy of that dependency.
    return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), contextProvider.get(), gsonProvider.get(), httpClientProvider.get());
  }

  /**
   * Only stores the providers without calling any of them; their values are resolved later, in
   * get.
   */
  public static TicketApi_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<HttpClient> httpClientProvider) {
    return new TicketApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, gsonProvider, httpClientProvider);
  }

  /**
   * Builds a TicketApi straight from values the caller has already resolved, bypassing the
   * providers; the argument order must match the TicketApi constructor.
   */
  public static TicketApi newInstance(UserRepository userRepository,
      UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, Gson gson,
      HttpClient client) {
    return new TicketApi(userRepository, userNotAvailableErrorHandler, context, gson, client);
  }
}
