package com.talnero.helpdesk.data.change;

import al.a_2;

import android.content.Context;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Builds ChangeApi from four providers. The arguments are taken in the ChangeApi constructor's
 * order: user repository, error handler, context, then HTTP client.
 */
public final class ChangeApi_Factory implements c_2 {
    private final a_2 contextProvider;
    private final a_2 httpClientProvider;
    private final a_2 userNotAvailableErrorHandlerProvider;
    private final a_2 userRepositoryProvider;

    public ChangeApi_Factory(a_2 userRepositoryProvider, a_2 userNotAvailableErrorHandlerProvider, a_2 contextProvider, a_2 httpClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ChangeApi_Factory create(a_2 userRepositoryProvider, a_2 userNotAvailableErrorHandlerProvider, a_2 contextProvider, a_2 httpClientProvider) {
        return new ChangeApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider);
    }

    public static ChangeApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, HttpClient httpClient) {
        return new ChangeApi(userRepository, userNotAvailableErrorHandler, context, httpClient);
    }

    /**
     * Every call constructs a new ChangeApi and pulls a fresh value from each provider. No
     * instance is cached here.
     */
    @Override
    public ChangeApi get() {
        return newInstance(
                (UserRepository) userRepositoryProvider.get(),
                (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(),
                (Context) contextProvider.get(),
                (HttpClient) httpClientProvider.get());
    }
}
