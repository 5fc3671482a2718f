/*
 * Dagger factory that creates a new LoginApi on every get(), fetching the HttpClient from its
 * provider at that moment rather than when the factory is built.
 */
package com.talnero.helpdesk.data.login;

import javax.inject.Provider;

import network.HttpClient;

import dagger.internal.Factory;

public final class LoginApi_Factory implements Factory<LoginApi> {
    private final Provider<HttpClient> httpClientProvider;

    public LoginApi_Factory(Provider<HttpClient> dependencyProvider) {
        this.httpClientProvider = dependencyProvider;
    }

    public static LoginApi_Factory create(Provider<HttpClient> dependencyProvider) {
        return new LoginApi_Factory(dependencyProvider);
    }

    /**
     * Static construction path that needs no factory instance and does no caching.
     */
    public static LoginApi newInstance(HttpClient httpClient) {
        return new LoginApi(httpClient);
    }

    @Override
    public LoginApi get() {
        return newInstance(this.httpClientProvider.get());
    }
}
