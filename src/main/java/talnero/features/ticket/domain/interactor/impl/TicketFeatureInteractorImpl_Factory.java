/*
 * Builds TicketFeatureInteractorImpl objects for Dagger from providers of the authenticated-user,
 * user-privilege and account-privilege interactors. The wiring code calls create() once with the
 * three providers, then calls get() each time an instance is needed. get() pulls one value from
 * each provider and passes them to newInstance, which only calls the constructor.
 */
package talnero.features.ticket.domain.interactor.impl;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import dagger.internal.Factory;

public final class TicketFeatureInteractorImpl_Factory implements Factory<TicketFeatureInteractorImpl> {
    /**
     * Providers are read only inside get(), never at construction, so each get() uses whatever its
     * provider yields at that moment.
     */
    private final Provider<AccountPrivilegeInteractor> accountPrivilegeInteractorProvider;
    private final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final Provider<UserPrivilegeInteractor> userPrivilegeInteractorProvider;

    @Override
    public TicketFeatureInteractorImpl get() {
        // Arguments follow the constructor order (authenticated user, user privilege, account
        // privilege), not the field declaration order; keep that order if the fields are
        // rearranged.
        return newInstance(this.authenticatedUserInteractorProvider.get(), this.userPrivilegeInteractorProvider.get(), this.accountPrivilegeInteractorProvider.get());
    }

    public TicketFeatureInteractorImpl_Factory(Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider, Provider<UserPrivilegeInteractor> userPrivilegeInteractorProvider, Provider<AccountPrivilegeInteractor> accountPrivilegeInteractorProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.userPrivilegeInteractorProvider = userPrivilegeInteractorProvider;
        this.accountPrivilegeInteractorProvider = accountPrivilegeInteractorProvider;
    }

    public static TicketFeatureInteractorImpl_Factory create(Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider, Provider<UserPrivilegeInteractor> userPrivilegeInteractorProvider, Provider<AccountPrivilegeInteractor> accountPrivilegeInteractorProvider) {
        return new TicketFeatureInteractorImpl_Factory(authenticatedUserInteractorProvider, userPrivilegeInteractorProvider, accountPrivilegeInteractorProvider);
    }

    /**
     * Calls the constructor directly, for code that already holds the three interactors and needs
     * no providers.
     */
    public static TicketFeatureInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, UserPrivilegeInteractor userPrivilegeInteractor, AccountPrivilegeInteractor accountPrivilegeInteractor) {
        return new TicketFeatureInteractorImpl(authenticatedUserInteractor, userPrivilegeInteractor, accountPrivilegeInteractor);
    }
}
