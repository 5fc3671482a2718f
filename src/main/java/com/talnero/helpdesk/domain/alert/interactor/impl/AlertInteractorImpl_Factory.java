/*
 * Dagger factory for AlertInteractorImpl. It keeps providers for the authenticated-user interactor
 * and the alert API. In get(), it resolves both at call time and passes them, in that order, to
 * newInstance.
 */
package com.talnero.helpdesk.domain.alert.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.alert.AlertApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class AlertInteractorImpl_Factory implements Factory<AlertInteractorImpl> {
    private final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final Provider<AlertApi> apiProvider;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public AlertInteractorImpl_Factory(Provider<AuthenticatedUserInteractor> dependencyProvider, Provider<AlertApi> dependencyProvider2) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.apiProvider = dependencyProvider2;
    }

    public static AlertInteractorImpl_Factory create(Provider<AuthenticatedUserInteractor> dependencyProvider, Provider<AlertApi> dependencyProvider2) {
        return new AlertInteractorImpl_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Lets callers that already hold both instances build the interactor without going through
     * providers.
     */
    public static AlertInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AlertApi api) {
        return new AlertInteractorImpl(authenticatedUserInteractor, api);
    }

    @Override
    public AlertInteractorImpl get() {
        // Each call yields a new AlertInteractorImpl.
        return newInstance(this.authenticatedUserInteractorProvider.get(), this.apiProvider.get());
    }
}
