package com.talnero.helpdesk.data.todo;

import al.DependencyProvider;

import e1.TicketDetailScopeProvider;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

public final class TodoApi_Factory implements c_2<TodoApi> {
    private final DependencyProvider<UserRepository> userRepositoryProvider;
    private final DependencyProvider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final DependencyProvider<TicketDetailScopeProvider> httpClientProvider;

    public TodoApi_Factory(DependencyProvider<UserRepository> dependencyProvider, DependencyProvider<UserNotAvailableErrorHandler> dependencyProvider2, DependencyProvider<TicketDetailScopeProvider> dependencyProvider3) {
        this.userRepositoryProvider = dependencyProvider;
        this.userNotAvailableErrorHandlerProvider = dependencyProvider2;
        this.httpClientProvider = dependencyProvider3;
    }

    public static TodoApi_Factory create(DependencyProvider<UserRepository> dependencyProvider, DependencyProvider<UserNotAvailableErrorHandler> dependencyProvider2, DependencyProvider<TicketDetailScopeProvider> dependencyProvider3) {
        return new TodoApi_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TodoApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, TicketDetailScopeProvider ticketDetailHttpClient) {
        return new TodoApi(userRepository, userNotAvailableErrorHandler, ticketDetailHttpClient);
    }

    @Override
    public TodoApi get() {
        return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), httpClientProvider.get());
    }
}
