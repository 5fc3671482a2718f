/*
 * Creates ChangeFromFieldDomainUtil objects from a provider of AuthenticatedUserInteractor: get
 * asks the provider, casts its value and builds a new util through newInstance. create and the
 * constructor only store the provider.
 */
package talnero.features.change.domain.helper.util;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class ChangeFromFieldDomainUtil_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;

    public ChangeFromFieldDomainUtil_Factory(Provider authenticatedUserInteractorProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    }

    public static ChangeFromFieldDomainUtil_Factory create(Provider authenticatedUserInteractorProvider) {
        return new ChangeFromFieldDomainUtil_Factory(authenticatedUserInteractorProvider);
    }

    public static ChangeFromFieldDomainUtil newInstance(AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ChangeFromFieldDomainUtil(authenticatedUserInteractor);
    }

    @Override
    public ChangeFromFieldDomainUtil get() {
        // No instance is cached here, so each call yields a distinct ChangeFromFieldDomainUtil
        // even if the provider repeats its interactor.
        return newInstance((AuthenticatedUserInteractor)this.authenticatedUserInteractorProvider.get());
    }
}
