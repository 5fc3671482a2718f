/*
 * Builds FormTemplateInteractorImpl instances from three providers: the authenticated-user
 * interactor, the form-template API and the form-template store. Each get() call asks every
 * provider for a value, casts it to its constructor parameter type and passes it to newInstance().
 * Whether dependencies are shared or recreated therefore depends on the providers that are
 * supplied. create() only stores the providers.
 */
package com.talnero.helpdesk.domain.formtemplate.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.formtemplate.FormTemplateApi;
import com.talnero.helpdesk.data.formtemplate.FormTemplateStore;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class FormTemplateInteractorImpl_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;

    private final Provider formTemplateApiProvider;

    private final Provider formTemplateStoreProvider;

    public FormTemplateInteractorImpl_Factory(
            Provider authenticatedUserInteractorProvider,
            Provider formTemplateApiProvider,
            Provider formTemplateStoreProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.formTemplateApiProvider = formTemplateApiProvider;
        this.formTemplateStoreProvider = formTemplateStoreProvider;
    }

    @Override
    public FormTemplateInteractorImpl get() {
        // All three providers are read again on each call. A provider that yields the wrong type
        // fails at its cast with ClassCastException, not when the factory is built.
        return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (FormTemplateApi) formTemplateApiProvider.get(), (FormTemplateStore) formTemplateStoreProvider.get());
    }

    public static FormTemplateInteractorImpl_Factory create(
            Provider authenticatedUserInteractorProvider,
            Provider formTemplateApiProvider,
            Provider formTemplateStoreProvider) {
        return new FormTemplateInteractorImpl_Factory(authenticatedUserInteractorProvider, formTemplateApiProvider, formTemplateStoreProvider);
    }

    /**
     * Calls the constructor directly with dependencies the caller already holds, in the same order
     * as get() passes them.
     */
    public static FormTemplateInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
            FormTemplateApi formTemplateApi, FormTemplateStore formTemplateStore) {
        return new FormTemplateInteractorImpl(authenticatedUserInteractor, formTemplateApi, formTemplateStore);
    }
}
