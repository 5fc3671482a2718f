/*
 * Supplies AssetApi instances to Dagger from three providers. get takes a current value from each
 * provider, casts it to the constructor's parameter type and hands all three to newInstance, which
 * calls the constructor, so each get call yields a new AssetApi. create builds the factory itself
 * from the same three providers.
 */
package com.talnero.helpdesk.data.asset;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class AssetApi_Factory implements Factory {
    /**
     * The providers carry no type argument, which is why get must cast each value before use.
     */
    private final Provider userRepositoryProvider;

    private final Provider userNotAvailableErrorHandlerProvider;

    private final Provider httpClientProvider;

    public AssetApi_Factory(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider httpClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public AssetApi get() {
        // The three values must be passed in constructor order: repository, error handler, then
        // HTTP client.
        return newInstance((UserRepository) userRepositoryProvider.get(), (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(), (HttpClient) httpClientProvider.get());
    }

    public static AssetApi_Factory create(Provider userRepositoryProvider, Provider userNotAvailableErrorHandlerProvider, Provider httpClientProvider) {
        return new AssetApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
    }

    public static AssetApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
        return new AssetApi(userRepository, userNotAvailableErrorHandler, httpClient);
    }
}
