/*
 * Creates GetSupportSolutionFoldersUseCase objects for dependency injection, resolving a coroutine
 * dispatcher and a SolutionSupportRepository through providers each time get() runs.
 */
package talnero.features.supportportal.domain.usecase.solution;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.SolutionSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSupportSolutionFoldersUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider solutionSupportRepositoryProvider;

    public GetSupportSolutionFoldersUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.solutionSupportRepositoryProvider = dependencyProvider2;
    }

    /**
     * Same as calling the constructor: dependencyProvider must supply the dispatcher and
     * dependencyProvider2 the repository.
     */
    public static GetSupportSolutionFoldersUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetSupportSolutionFoldersUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Lets callers build the use case directly from dependencies they already hold, without going
     * through providers.
     */
    public static GetSupportSolutionFoldersUseCase newInstance(CoroutineDispatcher dispatcher, SolutionSupportRepository solutionSupportRepository) {
        return new GetSupportSolutionFoldersUseCase(dispatcher, solutionSupportRepository);
    }

    @Override
    public GetSupportSolutionFoldersUseCase get() {
        // No instance is cached, so repeated calls return distinct use case objects built from
        // whatever the providers currently return.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (SolutionSupportRepository) this.solutionSupportRepositoryProvider.get());
    }
}
