/*
 * Builds CustomerInteractorImpl instances from two providers. Each get() call asks both providers
 * for a value, casts each value to its constructor parameter type and passes them to
 * newInstance(). create() only stores the providers. newInstance() calls the constructor directly
 * with dependencies the caller already holds.
 */
package com.talnero.helpdesk.domain.customers.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.customers.CustomerApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class CustomerInteractorImpl_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;

    private final Provider customersApiProvider;

    public CustomerInteractorImpl_Factory(
            Provider authenticatedUserInteractorProvider,
            Provider customersApiProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.customersApiProvider = customersApiProvider;
    }

    @Override
    public CustomerInteractorImpl get() {
        // The providers are read in constructor order, user interactor first and customer API
        // second. A provider that yields the wrong type fails at this cast with
        // ClassCastException, not when the factory is built.
        return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (CustomerApi) customersApiProvider.get());
    }

    public static CustomerInteractorImpl_Factory create(
            Provider authenticatedUserInteractorProvider,
            Provider customersApiProvider) {
        return new CustomerInteractorImpl_Factory(authenticatedUserInteractorProvider, customersApiProvider);
    }

    public static CustomerInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, CustomerApi customerApi) {
        return new CustomerInteractorImpl(authenticatedUserInteractor,customerApi);
    }
}
