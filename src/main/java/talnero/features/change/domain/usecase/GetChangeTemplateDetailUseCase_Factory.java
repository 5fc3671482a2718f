/*
 * Builds GetChangeTemplateDetailUseCase objects for Dagger from a ChangeRepository provider and a
 * dispatcher provider. get() reads both and passes them to newInstance, which calls the
 * constructor.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetChangeTemplateDetailUseCase_Factory implements Factory {
    private final Provider changeRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The repository provider must come first and the dispatcher provider second, matching the
     * order used by create and newInstance.
     */
    public GetChangeTemplateDetailUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public GetChangeTemplateDetailUseCase get() {
        // A provider yielding the wrong type throws ClassCastException here, when get() runs.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static GetChangeTemplateDetailUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetChangeTemplateDetailUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetChangeTemplateDetailUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new GetChangeTemplateDetailUseCase(changeRepository, CoroutineDispatcher);
    }
}
