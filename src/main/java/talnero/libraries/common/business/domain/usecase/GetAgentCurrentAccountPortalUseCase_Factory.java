/*
 * Dagger factory for GetAgentCurrentAccountPortalUseCase, built from three Providers: the
 * bootstrap-account use case, the authenticated-user interactor and a CoroutineDispatcher. Each
 * get() reads all three in that order, casts them and passes them to newInstance, which returns a
 * new use case on every call.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetAgentCurrentAccountPortalUseCase_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;
    private final Provider dispatcherProvider;
    private final Provider getBootStrapAccountUseCaseProvider;

    /**
     * The dispatcher provider comes last here, unlike the two-provider factories in this package
     * where it comes first, so callers must follow this order: bootstrap use case, then
     * authenticated user, then dispatcher. A mismatch is only caught as a ClassCastException in
     * get().
     */
    public GetAgentCurrentAccountPortalUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.getBootStrapAccountUseCaseProvider = dependencyProvider;
        this.authenticatedUserInteractorProvider = dependencyProvider2;
        this.dispatcherProvider = dependencyProvider3;
    }

    public static GetAgentCurrentAccountPortalUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new GetAgentCurrentAccountPortalUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetAgentCurrentAccountPortalUseCase newInstance(GetBootstrapAccountUseCase getBootstrapAccountUseCase, AuthenticatedUserInteractor authenticatedUserInteractor, CoroutineDispatcher dispatcher) {
        return new GetAgentCurrentAccountPortalUseCase(getBootstrapAccountUseCase, authenticatedUserInteractor, dispatcher);
    }

    @Override
    public GetAgentCurrentAccountPortalUseCase get() {
        return newInstance((GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
