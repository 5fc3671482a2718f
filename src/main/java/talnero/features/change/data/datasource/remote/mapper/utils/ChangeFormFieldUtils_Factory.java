/*
 * Creates ChangeFormFieldUtils objects from a provider of AuthenticatedUserInteractor: get fetches
 * the interactor, casts it and builds a new ChangeFormFieldUtils through newInstance.
 */
package talnero.features.change.data.datasource.remote.mapper.utils;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class ChangeFormFieldUtils_Factory implements Factory {
    private final Provider userInteractorProvider;

    public ChangeFormFieldUtils_Factory(Provider userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static ChangeFormFieldUtils_Factory create(Provider userInteractorProvider) {
        return new ChangeFormFieldUtils_Factory(userInteractorProvider);
    }

    public static ChangeFormFieldUtils newInstance(AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ChangeFormFieldUtils(authenticatedUserInteractor);
    }

    @Override
    public ChangeFormFieldUtils get() {
        // The provider is asked on every call, so each result gets whatever interactor the
        // provider hands out at that moment.
        return newInstance((AuthenticatedUserInteractor)this.userInteractorProvider.get());
    }
}
