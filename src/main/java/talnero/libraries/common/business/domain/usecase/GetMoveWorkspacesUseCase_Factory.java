/*
 * Dagger factory for GetMoveWorkspacesUseCase, which combines four dependencies: a
 * CoroutineDispatcher, the user-privilege interactor, the authenticated-user interactor and the
 * common interactor. Each get() reads the four providers in that order, casts every value to its
 * type and passes them to newInstance. newInstance constructs a new use case per call.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetMoveWorkspacesUseCase_Factory implements Factory {
    private final Provider commonInteractorProvider;
    private final Provider dispatcherProvider;
    /**
     * Despite its shorter name, this field supplies the AuthenticatedUserInteractor, and get()
     * casts its value to that type.
     */
    private final Provider userInteractorProvider;
    private final Provider userPrivilegeInteractorProvider;

    /**
     * The arguments are positional: dispatcher, then privilege interactor, then authenticated-user
     * interactor, then common interactor. Both interactor providers are raw Providers, so a swap
     * compiles and fails only with a ClassCastException in get().
     */
    public GetMoveWorkspacesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.userPrivilegeInteractorProvider = dependencyProvider2;
        this.userInteractorProvider = dependencyProvider3;
        this.commonInteractorProvider = dependencyProvider4;
    }

    public static GetMoveWorkspacesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new GetMoveWorkspacesUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static GetMoveWorkspacesUseCase newInstance(CoroutineDispatcher dispatcher, UserPrivilegeInteractor userPrivilegeInteractor, AuthenticatedUserInteractor authenticatedUserInteractor, CommonInteractor commonInteractor) {
        return new GetMoveWorkspacesUseCase(dispatcher, userPrivilegeInteractor, authenticatedUserInteractor, commonInteractor);
    }

    @Override
    public GetMoveWorkspacesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (CommonInteractor) this.commonInteractorProvider.get());
    }
}
