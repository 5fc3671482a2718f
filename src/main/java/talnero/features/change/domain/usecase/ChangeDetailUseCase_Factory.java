/*
 * Builds ChangeDetailUseCase objects for Dagger from a ChangeRepository provider and a dispatcher
 * provider. It fetches both only when get() runs and passes them to newInstance.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeDetailUseCase_Factory implements Factory {
    private final Provider changeRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * Unlike the form-field factories, the repository provider comes first here and the dispatcher
     * provider second.
     */
    public ChangeDetailUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public ChangeDetailUseCase get() {
        // A provider that yields the wrong type fails with ClassCastException at this cast, not
        // when the factory is created.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static ChangeDetailUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new ChangeDetailUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ChangeDetailUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new ChangeDetailUseCase(changeRepository, CoroutineDispatcher);
    }
}
