package com.talnero.helpdesk.domain.alert.interactor.impl;

import al.DependencyProvider;

import com.talnero.helpdesk.data.alert.AlertApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Builds an AlertInteractorImpl from the interactor and API providers.
 */
public final class AlertInteractorImpl_Factory implements c_2<AlertInteractorImpl> {
    private final DependencyProvider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final DependencyProvider<AlertApi> apiProvider;

    public AlertInteractorImpl_Factory(DependencyProvider<AuthenticatedUserInteractor> dependencyProvider, DependencyProvider<AlertApi> dependencyProvider2) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.apiProvider = dependencyProvider2;
    }

    public static AlertInteractorImpl_Factory create(DependencyProvider<AuthenticatedUserInteractor> dependencyProvider, DependencyProvider<AlertApi> dependencyProvider2) {
        return new AlertInteractorImpl_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Argument order follows the AlertInteractorImpl constructor: authenticated user interactor
     * first, then the API.
     */
    public static AlertInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AlertApi api) {
        return new AlertInteractorImpl(authenticatedUserInteractor, api);
    }

    @Override
    public AlertInteractorImpl get() {
        // Both providers are called on every get(), so each call yields a new instance.
        return newInstance(this.authenticatedUserInteractorProvider.get(), this.apiProvider.get());
    }
}
