package com.talnero.helpdesk.data.common;

import al.a_2;

import android.content.Context;

import com.google.gson.Gson;

import http.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import pd.c_2;

/**
 * Each get() builds a new FSCommonApi and reads every provider again, so instances are never
 * shared from here.
 */
public final class FSCommonApi_Factory implements c_2 {
    private final a_2 userRepositoryProvider;
    private final a_2 userNotAvailableErrorHandlerProvider;
    private final a_2 contextProvider;
    private final a_2 httpClientProvider;
    private final a_2 gsonProvider;

    @Override
    public FSCommonApi get() {
        // The arguments must stay in constructor order. Each provider's result is cast to its
        // parameter type, so a provider wired with a different type fails here with a
        // ClassCastException.
        return newInstance(
                (UserRepository) userRepositoryProvider.get(),
                (UserNotAvailableErrorHandler) userNotAvailableErrorHandlerProvider.get(),
                (Context) contextProvider.get(),
                (HttpClient) httpClientProvider.get(),
                (Gson) gsonProvider.get()
        );
    }

    public FSCommonApi_Factory(a_2 userRepositoryProvider, a_2 userNotAvailableErrorHandlerProvider, a_2 contextProvider, a_2 httpClientProvider, a_2 gsonProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FSCommonApi_Factory create(a_2 userRepositoryProvider, a_2 userNotAvailableErrorHandlerProvider, a_2 contextProvider, a_2 httpClientProvider, a_2 gsonProvider) {
        return new FSCommonApi_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, httpClientProvider, gsonProvider);
    }

    /**
     * Builds the API straight from ready values and bypasses the providers.
     */
    public static FSCommonApi newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, HttpClient httpClient, Gson gson) {
        return new FSCommonApi(userRepository, userNotAvailableErrorHandler, context, httpClient, gson);
    }
}
