/*
 * Dagger factory that builds FSCommonApi from five providers, one for each constructor argument.
 * get() takes a value from each provider and passes them in constructor order to newInstance, so
 * every get() call constructs a new FSCommonApi. create() only wraps the providers. newInstance
 * lets code that already holds the dependencies skip the providers entirely.
 */
package com.talnero.helpdesk.data.common;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class FSCommonApi_Factory implements Factory {
    /**
     * The providers are untyped, so each value is cast in get(). A provider of the wrong type
     * fails there with a ClassCastException, not when the factory is created.
     */
    private final Provider userRepositoryProvider;
    private final Provider userNotAvailableErrorHandlerProvider;
    private final Provider contextProvider;
    private final Provider httpClientProvider;
    private final Provider gsonProvider;

    @Override
    public FSCommonApi get() {
        return newInstance(
                (UserRepository) userRepositoryProvider.get(),
                (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(),
                (Context) contextProvider.get(),
                (HttpClient) httpClientProvider.get(),
                (Gson) gsonProvider.get()
        );
    }

    public FSCommonApi_Factory(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider contextProvider, Provider httpClientProvider, Provider gsonProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static entry point with the same effect as the constructor; it stores the providers without
     * calling any of them.
     */
    public static FSCommonApi_Factory create(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider contextProvider, Provider httpClientProvider, Provider gsonProvider) {
        return new FSCommonApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider, gsonProvider);
    }

    public static FSCommonApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, HttpClient httpClient, Gson gson) {
        return new FSCommonApi(userRepository, userNotAvailableErrorHandler, context, httpClient, gson);
    }
}
