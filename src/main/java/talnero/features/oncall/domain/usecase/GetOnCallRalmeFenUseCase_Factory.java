package talnero.features.oncall.domain.usecase;

import al.DependencyProvider;

import talnero.features.oncall.data.repository.OnCallRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.Factory;

/**
 * Builds a new GetOnCallRalmeFenUseCase on every get() call.
 */
public final class GetOnCallRalmeFenUseCase_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider onCallRepositoryProvider;

    @Override
    public GetOnCallRalmeFenUseCase get() {
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    /**
     * Both parameters are DependencyProvider, so swapping repository and dispatcher compiles and
     * fails only at the casts in get().
     */
    public GetOnCallRalmeFenUseCase_Factory(DependencyProvider onCallRepositoryProvider, DependencyProvider dispatcherProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GetOnCallRalmeFenUseCase_Factory create(DependencyProvider onCallRepositoryProvider, DependencyProvider dispatcherProvider) {
        return new GetOnCallRalmeFenUseCase_Factory(onCallRepositoryProvider, dispatcherProvider);
    }

    public static GetOnCallRalmeFenUseCase newInstance(OnCallRepository onCallRepository, CoroutineDispatcher dispatcher) {
        return new GetOnCallRalmeFenUseCase(onCallRepository, dispatcher);
    }
}
