/*
 * Dagger factory that builds AccountPrivilegeInteractorImpl: create() wraps one Provider, and each
 * get() asks that provider for a GetBootstrapAccountUseCase and passes it to newInstance, which
 * calls the constructor, so every get() returns a new interactor.
 */
package talnero.libraries.common.business.domain.interactor.impl;

import javax.inject.Provider;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import dagger.internal.Factory;

public final class AccountPrivilegeInteractorImpl_Factory implements Factory {
    /**
     * Raw Provider, so get() must cast its result, and a provider of another type fails there with
     * ClassCastException.
     */
    private final Provider getBootStrapAccountUseCaseProvider;

    public AccountPrivilegeInteractorImpl_Factory(Provider dependencyProvider) {
        this.getBootStrapAccountUseCaseProvider = dependencyProvider;
    }

    public static AccountPrivilegeInteractorImpl_Factory create(Provider dependencyProvider) {
        return new AccountPrivilegeInteractorImpl_Factory(dependencyProvider);
    }

    public static AccountPrivilegeInteractorImpl newInstance(GetBootstrapAccountUseCase getBootstrapAccountUseCase) {
        return new AccountPrivilegeInteractorImpl(getBootstrapAccountUseCase);
    }

    @Override
    public AccountPrivilegeInteractorImpl get() {
        return newInstance((GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get());
    }
}
