/*
 * Supplies TimeEntryFieldsDomainUtil, whose only dependency is the authenticated-user interactor
 * obtained from the injected provider.
 */
package talnero.libraries.timeentry.domain.helper.util;

import dagger.internal.Factory;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import javax.inject.Provider;

public final class TimeEntryFieldsDomainUtil_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;

    @Override
    public TimeEntryFieldsDomainUtil get() {
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get());
    }

    public TimeEntryFieldsDomainUtil_Factory(Provider dependencyProvider) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
    }

    public static TimeEntryFieldsDomainUtil_Factory create(Provider dependencyProvider) {
        return new TimeEntryFieldsDomainUtil_Factory(dependencyProvider);
    }

    public static TimeEntryFieldsDomainUtil newInstance(AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new TimeEntryFieldsDomainUtil(authenticatedUserInteractor);
    }
}
