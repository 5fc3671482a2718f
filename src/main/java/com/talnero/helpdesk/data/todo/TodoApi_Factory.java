package com.talnero.helpdesk.data.todo;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class TodoApi_Factory implements Factory<TodoApi> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final Provider<HttpClient> httpClientProvider;

    /**
     * The providers are only stored here; nothing is resolved until get() runs.
     */
    public TodoApi_Factory(Provider<UserRepository> dependencyProvider, Provider<UserNotAvailableErrorHandler> dependencyProvider2, Provider<HttpClient> dependencyProvider3) {
        this.userRepositoryProvider = dependencyProvider;
        this.userNotAvailableErrorHandlerProvider = dependencyProvider2;
        this.httpClientProvider = dependencyProvider3;
    }

    public static TodoApi_Factory create(Provider<UserRepository> dependencyProvider, Provider<UserNotAvailableErrorHandler> dependencyProvider2, Provider<HttpClient> dependencyProvider3) {
        return new TodoApi_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TodoApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient ticketDetailHttpClient) {
        return new TodoApi(userRepository, userNotAvailableErrorHandler, ticketDetailHttpClient);
    }

    @Override
    public TodoApi get() {
        return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
    }
}
