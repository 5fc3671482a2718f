/*
 * Supplies FormatDateUseCase instances by pulling an AuthenticatedUserInteractor and a
 * CoroutineDispatcher from providers and passing them, in that order, to the constructor.
 */
package talnero.libraries.common.business.domain.date.usecase;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FormatDateUseCase_Factory implements Factory<FormatDateUseCase> {
    private final Provider authenticatedUserInteractorProvider;
    private final Provider dispatcherProvider;

    @Override
    public FormatDateUseCase get() {
        // Each call fetches fresh values from both providers and builds a new use case; a provider
        // that returns the wrong type fails at the cast.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public FormatDateUseCase_Factory(Provider authenticatedUserInteractorProvider, Provider dispatcherProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static FormatDateUseCase_Factory create(Provider authenticatedUserInteractorProvider, Provider dispatcherProvider) {
        return new FormatDateUseCase_Factory(authenticatedUserInteractorProvider, dispatcherProvider);
    }

    /**
     * Lets callers skip the providers when both dependencies are already at hand.
     */
    public static FormatDateUseCase newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, CoroutineDispatcher coroutineDispatcher) {
        return new FormatDateUseCase(authenticatedUserInteractor, coroutineDispatcher);
    }
}
