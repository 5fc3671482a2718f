package com.talnero.helpdesk.data.login;

import inject.DependencyProvider;

import network.HttpClient;

import common.ui.avatar.Factory;

/**
 * Produces a new LoginApi on every get(); this factory caches nothing.
 */
public final class LoginApi_Factory implements Factory<LoginApi> {
    private final DependencyProvider<HttpClient> httpClientProvider;

    public LoginApi_Factory(DependencyProvider<HttpClient> dependencyProvider) {
        this.httpClientProvider = dependencyProvider;
    }

    public static LoginApi_Factory create(DependencyProvider<HttpClient> dependencyProvider) {
        return new LoginApi_Factory(dependencyProvider);
    }

    public static LoginApi newInstance(HttpClient httpClient) {
        return new LoginApi(httpClient);
    }

    @Override
    public LoginApi get() {
        // The HttpClient is taken from the provider on each get(), not at construction.
        return newInstance(this.httpClientProvider.get());
    }
}
