/*
 * Builds LantaRixChangeUseCase objects for Dagger from a ChangeRepository provider and a
 * dispatcher provider, which are read on each get() and handed to newInstance.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LantaRixChangeUseCase_Factory implements Factory {
    private final Provider changeRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * Arguments bind by position: the repository provider comes first and the dispatcher provider
     * second.
     */
    public LantaRixChangeUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public LantaRixChangeUseCase get() {
        // Each call returns a new LantaRixChangeUseCase.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is fetched until get() runs.
     */
    public static LantaRixChangeUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new LantaRixChangeUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Builds the use case directly from dependencies that are already available, without going
     * through providers.
     */
    public static LantaRixChangeUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new LantaRixChangeUseCase(changeRepository, CoroutineDispatcher);
    }
}
