/*
 * Supplies GetRequestedItemDetailUseCase instances by resolving three providers: a coroutine
 * dispatcher, the authenticated-user interactor and the SR repository. It then calls the use case
 * constructor with them in that order. create builds the factory from the providers, and
 * newInstance skips the providers for callers that already hold the dependencies.
 */
package talnero.libraries.ticket.lib.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.ticket.lib.data.repository.SRRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequestedItemDetailUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider srRepositoryProvider;
    private final Provider userInteractorProvider;

    /**
     * The constructor takes the dispatcher, the user interactor and then the repository, which is
     * not the field order; create, newInstance and get all keep this sequence.
     */
    public GetRequestedItemDetailUseCase_Factory(Provider dispatcherProvider, Provider userInteractorProvider, Provider srRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.srRepositoryProvider = srRepositoryProvider;
    }

    public static GetRequestedItemDetailUseCase_Factory create(Provider dispatcherProvider, Provider userInteractorProvider, Provider srRepositoryProvider) {
        return new GetRequestedItemDetailUseCase_Factory(dispatcherProvider, userInteractorProvider, srRepositoryProvider);
    }

    public static GetRequestedItemDetailUseCase newInstance(CoroutineDispatcher dispatcher, AuthenticatedUserInteractor authenticatedUserInteractor, SRRepository srRepository) {
        return new GetRequestedItemDetailUseCase(dispatcher, authenticatedUserInteractor, srRepository);
    }

    @Override
    public GetRequestedItemDetailUseCase get() {
        // Every call asks each provider again, so whether the use case shares a dispatcher,
        // interactor or repository with others depends on how those providers are scoped.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (SRRepository) this.srRepositoryProvider.get());
    }
}
