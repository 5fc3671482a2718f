package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class ChangeDetailUseCase_Factory implements c_2 {
    private final a_2 changeRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The repository comes first and the dispatcher second, matching newInstance(). Swapping them
     * still compiles and only fails at the casts in get().
     */
    public ChangeDetailUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    @Override
    public ChangeDetailUseCase get() {
        // A new ChangeDetailUseCase is built on each call.
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static ChangeDetailUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2) {
        return new ChangeDetailUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static ChangeDetailUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher) {
        return new ChangeDetailUseCase(changeRepository, CoroutineDispatcher);
    }
}
