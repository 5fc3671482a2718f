/*
 * Supplies SolutionsApi instances to Dagger. get() draws the user repository, error handler and
 * HTTP client from their providers on every call and passes them to the SolutionsApi constructor,
 * repository first. create only wraps the three providers into a factory, while newInstance builds
 * an instance from values that already exist.
 */
package com.talnero.helpdesk.data.solutions;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class SolutionsApi_Factory implements Factory<SolutionsApi> {
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The parameter order is repository, error handler, HTTP client, the same order that
     * SolutionsApi's constructor and newInstance use.
     */
    public SolutionsApi_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<HttpClient> httpClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static SolutionsApi_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<HttpClient> httpClientProvider) {
        return new SolutionsApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, httpClientProvider);
    }

    @Override
    public SolutionsApi get() {
        // Each provider is queried once per get(), so repeated calls share dependencies only if
        // the providers return shared instances.
        return newInstance(this.userRepositoryProvider.get(), this.userNotAvailableErrorHandlerProvider.get(), this.httpClientProvider.get());
    }

    public static SolutionsApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
        return new SolutionsApi(userRepository, userNotAvailableErrorHandler, httpClient);
    }
}
