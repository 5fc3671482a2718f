/*
 * Creates `TaskApi` instances for Dagger from three providers, covering the user repository, the
 * user-unavailable error handler and the HTTP client. Each `get()` pulls one value from each
 * provider and builds a new `TaskApi` through `newInstance`.
 */
package com.talnero.helpdesk.data.task;

import javax.inject.Provider;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class TaskApi_Factory implements Factory {
    private final Provider httpClientProvider;
    private final Provider userNotAvailableErrorHandlerProvider;
    private final Provider userRepositoryProvider;

    @Override
    public TaskApi get() {
        // The casts follow the `TaskApi` constructor order: repository, error handler, HTTP
        // client. A provider bound to the wrong type fails here with `ClassCastException`.
        return newInstance((UserRepository) this.userRepositoryProvider.get(), (UserNotAvailableErrorHandler) this.userNotAvailableErrorHandlerProvider.get(), (HttpClient) this.httpClientProvider.get());
    }

    /**
     * The providers are taken positionally, with the repository first, then the error handler,
     * then the HTTP client. `create` passes them through unchanged, so callers must keep this
     * order.
     */
    public TaskApi_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.userRepositoryProvider = dependencyProvider;
        this.userNotAvailableErrorHandlerProvider = dependencyProvider2;
        this.httpClientProvider = dependencyProvider3;
    }

    public static TaskApi_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new TaskApi_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TaskApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, HttpClient httpClient) {
        return new TaskApi(userRepository, userNotAvailableErrorHandler, httpClient);
    }
}
