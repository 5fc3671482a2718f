package app.di.factories;

import al.a_2;

import app.ticket.reply.ResponseArgsMapper;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a TicketUiDataMapper from four providers. The fourth one, stored as dispatcherProvider,
 * supplies the ResponseArgsMapper.
 */
public final class CoroutineUserRepositoryFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 userInteractorProvider;
    private final a_2 privilegeInteractorProvider;
    private final a_2 dispatcherProvider;

    public CoroutineUserRepositoryFactory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.userInteractorProvider = dependencyProvider2;
        this.privilegeInteractorProvider = dependencyProvider3;
        this.dispatcherProvider = dependencyProvider4;
    }

    public static CoroutineUserRepositoryFactory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        return new CoroutineUserRepositoryFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Argument order matches the constructor: scope, authenticated-user interactor, privilege
     * interactor, then ResponseArgsMapper.
     */
    public static TicketUiDataMapper newInstance(K_2 scope, AuthenticatedUserInteractor authenticatedUserInteractor, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider) {
        return new TicketUiDataMapper(scope, authenticatedUserInteractor, userPrivilegeInteractor, resourceProvider);
    }

    /**
     * All four providers are read on every call, and each result is cast. A provider that yields
     * the wrong type fails here with ClassCastException.
     */
    @Override
    public TicketUiDataMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
