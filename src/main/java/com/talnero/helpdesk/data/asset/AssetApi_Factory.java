package com.talnero.helpdesk.data.asset;

import provider.DependencyProvider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import factory.InstanceFactory;

/**
 * Builds AssetApi from three providers resolved at call time.
 */
public final class AssetApi_Factory implements InstanceFactory {
    private final DependencyProvider userRepositoryProvider;

    private final DependencyProvider userNotAvailableErrorHandlerProvider;

    private final DependencyProvider httpClientProvider;

    public AssetApi_Factory(DependencyProvider userRepositoryProvider, DependencyProvider userNotAvailableErrorHandlerProvider, DependencyProvider httpClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public AssetApi get() {
        // Every get resolves all three providers again and returns a new AssetApi, so no instance
        // is shared unless the caller keeps one. A provider yielding the wrong type fails with
        // ClassCastException.
        return newInstance((UserRepository) userRepositoryProvider.get(), (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(), (HttpClient) httpClientProvider.get());
    }

    public static AssetApi_Factory create(DependencyProvider userRepositoryProvider, DependencyProvider userNotAvailableErrorHandlerProvider, DependencyProvider httpClientProvider) {
        // create only stores the providers; none of them is resolved until get is called.
        return new AssetApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
    }

    public static AssetApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
        return new AssetApi(userRepository, userNotAvailableErrorHandler, httpClient);
    }
}
