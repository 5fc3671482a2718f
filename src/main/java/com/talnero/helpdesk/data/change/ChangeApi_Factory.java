/*
 * Dagger factory that supplies ChangeApi instances. It holds one provider per constructor
 * dependency, and every get() call pulls each dependency fresh and passes it through newInstance,
 * so each call constructs a new ChangeApi.
 */
package com.talnero.helpdesk.data.change;

import javax.inject.Provider;

import android.content.Context;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class ChangeApi_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider httpClientProvider;
    private final Provider userNotAvailableErrorHandlerProvider;
    private final Provider userRepositoryProvider;

    /**
     * Takes its providers in the same order as the ChangeApi constructor parameters, although the
     * fields are declared in a different order.
     */
    public ChangeApi_Factory(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider contextProvider, Provider httpClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ChangeApi_Factory create(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider contextProvider, Provider httpClientProvider) {
        return new ChangeApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider);
    }

    /**
     * Lets a caller build a ChangeApi from ready values without going through any providers.
     */
    public static ChangeApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, HttpClient httpClient) {
        return new ChangeApi(userRepository, userNotAvailableErrorHandler, context, httpClient);
    }

    @Override
    public ChangeApi get() {
        // The providers are raw types, so each value is cast here; a provider that returns the
        // wrong type fails at this point with a ClassCastException.
        return newInstance(
                (UserRepository) userRepositoryProvider.get(),
                (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(),
                (Context) contextProvider.get(),
                (HttpClient) httpClientProvider.get());
    }
}
