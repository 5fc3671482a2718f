/*
 * Supplies TicketUiDataMapper objects to dependency injection from four providers: a
 * CoroutineDispatcher, an AuthenticatedUserInteractor, a UserPrivilegeInteractor and a
 * ResponseArgsMapper. create stores them once. Each get() reads all four in declaration order and
 * hands them by position to newInstance, yielding a new mapper per call.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ResponseArgsMapper;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineUserRepositoryFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider userInteractorProvider;
    private final Provider privilegeInteractorProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper, the last constructor argument.
     */
    private final Provider dispatcherProvider;

    /**
     * Argument order is the contract: dispatcher, authenticated-user interactor, privilege
     * interactor, ResponseArgsMapper, matching the casts in get().
     */
    public CoroutineUserRepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.userInteractorProvider = dependencyProvider2;
        this.privilegeInteractorProvider = dependencyProvider3;
        this.dispatcherProvider = dependencyProvider4;
    }

    public static CoroutineUserRepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new CoroutineUserRepositoryFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static TicketUiDataMapper newInstance(CoroutineDispatcher scope, AuthenticatedUserInteractor authenticatedUserInteractor, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider) {
        return new TicketUiDataMapper(scope, authenticatedUserInteractor, userPrivilegeInteractor, resourceProvider);
    }

    @Override
    public TicketUiDataMapper get() {
        // A provider of the wrong type makes its cast throw ClassCastException before the mapper
        // is built.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
