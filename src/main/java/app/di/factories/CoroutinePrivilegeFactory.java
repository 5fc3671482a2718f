package app.di.factories;

import al.a_2;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import app.ticket.reply.ResponseArgsMapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a ViewSolutionsMapper. The third provider, stored as dispatcherProvider, supplies the
 * ResponseArgsMapper.
 */
public final class CoroutinePrivilegeFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 privilegeInteractorProvider;
    private final a_2 dispatcherProvider;

    public CoroutinePrivilegeFactory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.dispatcherProvider = dependencyProvider3;
    }

    public static CoroutinePrivilegeFactory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        return new CoroutinePrivilegeFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ViewSolutionsMapper newInstance(K_2 scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider) {
        return new ViewSolutionsMapper(scope, userPrivilegeInteractor, resourceProvider);
    }

    /**
     * Providers are read on every call. The casts must follow the constructor order: scope,
     * privilege interactor, ResponseArgsMapper.
     */
    @Override
    public ViewSolutionsMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.dispatcherProvider.get());
    }
}
