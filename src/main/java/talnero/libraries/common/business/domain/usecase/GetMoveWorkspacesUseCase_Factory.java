package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetMoveWorkspacesUseCase_Factory implements c_2 {
    private final a_2 commonInteractorProvider;
    private final a_2 dispatcherProvider;
    private final a_2 userInteractorProvider;
    private final a_2 userPrivilegeInteractorProvider;

    /**
     * The order is dispatcher, user privilege interactor, authenticated user interactor, then
     * common interactor. The field userInteractorProvider holds the authenticated user interactor.
     */
    public GetMoveWorkspacesUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.userPrivilegeInteractorProvider = dependencyProvider2;
        this.userInteractorProvider = dependencyProvider3;
        this.commonInteractorProvider = dependencyProvider4;
    }

    public static GetMoveWorkspacesUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        return new GetMoveWorkspacesUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static GetMoveWorkspacesUseCase newInstance(CoroutineDispatcher dispatcher, UserPrivilegeInteractor userPrivilegeInteractor, AuthenticatedUserInteractor authenticatedUserInteractor, CommonInteractor commonInteractor) {
        return new GetMoveWorkspacesUseCase(dispatcher, userPrivilegeInteractor, authenticatedUserInteractor, commonInteractor);
    }

    @Override
    public GetMoveWorkspacesUseCase get() {
        // All four providers are asked on every call. A provider bound to the wrong type compiles
        // but throws ClassCastException here, when the cast runs.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (CommonInteractor) this.commonInteractorProvider.get());
    }
}
