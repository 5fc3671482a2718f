/*
 * Builds GetSearchSupportSolutionUseCase objects on demand for dependency injection. It takes a
 * coroutine dispatcher and a SolutionSupportRepository from two providers and passes them to the
 * use case constructor.
 */
package talnero.features.supportportal.domain.usecase.solution;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.SolutionSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSearchSupportSolutionUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider solutionSupportRepositoryProvider;

    /**
     * Argument order matters. The first provider must supply the dispatcher and the second the
     * repository, because the raw Provider types let a swapped order compile.
     */
    public GetSearchSupportSolutionUseCase_Factory(Provider provider, Provider provider2) {
        this.dispatcherProvider = provider;
        this.solutionSupportRepositoryProvider = provider2;
    }

    public static GetSearchSupportSolutionUseCase_Factory create(Provider provider, Provider provider2) {
        return new GetSearchSupportSolutionUseCase_Factory(provider, provider2);
    }

    public static GetSearchSupportSolutionUseCase newInstance(CoroutineDispatcher dispatcher, SolutionSupportRepository solutionSupportRepository) {
        return new GetSearchSupportSolutionUseCase(dispatcher, solutionSupportRepository);
    }

    @Override
    public GetSearchSupportSolutionUseCase get() {
        // Each call asks both providers again and builds a new use case. A provider that returns
        // the wrong type fails here with ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (SolutionSupportRepository) this.solutionSupportRepositoryProvider.get());
    }
}
