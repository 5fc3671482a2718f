/*
 * Supplies GetSupportSolutionCategoriesUseCase instances for dependency injection. get() draws a
 * coroutine dispatcher and a SolutionSupportRepository from two stored providers and hands them to
 * newInstance, which calls the constructor.
 */
package talnero.features.supportportal.domain.usecase.solution;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.SolutionSupportRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSupportSolutionCategoriesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider solutionSupportRepositoryProvider;

    /**
     * The first provider is expected to yield the dispatcher and the second the repository.
     * Because Provider is used raw, a swapped order still compiles.
     */
    public GetSupportSolutionCategoriesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.solutionSupportRepositoryProvider = dependencyProvider2;
    }

    public static GetSupportSolutionCategoriesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetSupportSolutionCategoriesUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetSupportSolutionCategoriesUseCase newInstance(CoroutineDispatcher dispatcher, SolutionSupportRepository solutionSupportRepository) {
        return new GetSupportSolutionCategoriesUseCase(dispatcher, solutionSupportRepository);
    }

    @Override
    public GetSupportSolutionCategoriesUseCase get() {
        // A new use case is built on every call. The casts throw ClassCastException if a provider
        // returns an object of another type.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (SolutionSupportRepository) this.solutionSupportRepositoryProvider.get());
    }
}
