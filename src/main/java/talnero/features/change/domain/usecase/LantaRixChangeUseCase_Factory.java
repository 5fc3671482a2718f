package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class LantaRixChangeUseCase_Factory implements c_2 {
    private final a_2 changeRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The repository comes first and the dispatcher second. A swap compiles and fails only when
     * get() casts each dependency.
     */
    public LantaRixChangeUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public LantaRixChangeUseCase get() {
        // Each call returns a new LantaRixChangeUseCase.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static LantaRixChangeUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new LantaRixChangeUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static LantaRixChangeUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new LantaRixChangeUseCase(changeRepository, CoroutineDispatcher);
    }
}
