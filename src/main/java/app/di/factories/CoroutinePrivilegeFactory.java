/*
 * Supplies ViewSolutionsMapper objects to dependency injection from three providers: a
 * CoroutineDispatcher, a UserPrivilegeInteractor and a ResponseArgsMapper. Each get() reads every
 * provider once and passes the values by position to newInstance, so each call returns a new
 * mapper.
 */
package app.di.factories;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutinePrivilegeFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider privilegeInteractorProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper, the third constructor argument.
     */
    private final Provider dispatcherProvider;

    /**
     * The three providers must be given in dispatcher, privilege interactor, ResponseArgsMapper
     * order. get() casts them by position, so a swapped order fails with ClassCastException.
     */
    public CoroutinePrivilegeFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.dispatcherProvider = dependencyProvider3;
    }

    public static CoroutinePrivilegeFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new CoroutinePrivilegeFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ViewSolutionsMapper newInstance(CoroutineDispatcher scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider) {
        return new ViewSolutionsMapper(scope, userPrivilegeInteractor, resourceProvider);
    }

    @Override
    public ViewSolutionsMapper get() {
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
