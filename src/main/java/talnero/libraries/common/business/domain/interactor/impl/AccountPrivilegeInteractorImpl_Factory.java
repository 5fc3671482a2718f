package talnero.libraries.common.business.domain.interactor.impl;

import al.a_2;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import pd.c_2;

/**
 * Builds AccountPrivilegeInteractorImpl from its single GetBootstrapAccountUseCase dependency.
 */
public final class AccountPrivilegeInteractorImpl_Factory implements c_2 {
    private final a_2 getBootStrapAccountUseCaseProvider;

    public AccountPrivilegeInteractorImpl_Factory(a_2 dependencyProvider) {
        this.getBootStrapAccountUseCaseProvider = dependencyProvider;
    }

    public static AccountPrivilegeInteractorImpl_Factory create(a_2 dependencyProvider) {
        return new AccountPrivilegeInteractorImpl_Factory(dependencyProvider);
    }

    public static AccountPrivilegeInteractorImpl newInstance(GetBootstrapAccountUseCase getBootstrapAccountUseCase) {
        return new AccountPrivilegeInteractorImpl(getBootstrapAccountUseCase);
    }

    @Override
    public AccountPrivilegeInteractorImpl get() {
        // Asks the provider on every call and returns a new instance; this class keeps no cached
        // result.
        return newInstance((GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get());
    }
}
