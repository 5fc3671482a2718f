package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetAgentCurrentAccountPortalUseCase_Factory implements c_2 {
    private final a_2 authenticatedUserInteractorProvider;
    private final a_2 dispatcherProvider;
    private final a_2 getBootStrapAccountUseCaseProvider;

    /**
     * Unlike the repository-based factories, the dispatcher comes last here: bootstrap account use
     * case, authenticated user interactor, then dispatcher. Passing them dispatcher-first only
     * fails once get() casts.
     */
    public GetAgentCurrentAccountPortalUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        this.getBootStrapAccountUseCaseProvider = dependencyProvider;
        this.authenticatedUserInteractorProvider = dependencyProvider2;
        this.dispatcherProvider = dependencyProvider3;
    }

    public static GetAgentCurrentAccountPortalUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        return new GetAgentCurrentAccountPortalUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetAgentCurrentAccountPortalUseCase newInstance(GetBootstrapAccountUseCase getBootstrapAccountUseCase, AuthenticatedUserInteractor authenticatedUserInteractor, CoroutineDispatcher dispatcher) {
        return new GetAgentCurrentAccountPortalUseCase(getBootstrapAccountUseCase, authenticatedUserInteractor, dispatcher);
    }

    @Override
    public GetAgentCurrentAccountPortalUseCase get() {
        // Each call resolves all three providers and returns a new use case; nothing is cached.
        return newInstance((GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
