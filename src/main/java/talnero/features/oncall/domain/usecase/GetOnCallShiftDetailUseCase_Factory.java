package talnero.features.oncall.domain.usecase;

import al.DependencyProvider;

import talnero.features.oncall.data.repository.OnCallRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.Factory;

/**
 * Builds a new GetOnCallShiftDetailUseCase on every get() call.
 */
public final class GetOnCallShiftDetailUseCase_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider onCallRepositoryProvider;

    @Override
    public GetOnCallShiftDetailUseCase get() {
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    /**
     * Both parameters are DependencyProvider, so swapping repository and dispatcher compiles and
     * fails only at the casts in get().
     */
    public GetOnCallShiftDetailUseCase_Factory(DependencyProvider onCallRepositoryProvider, DependencyProvider dispatcherProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GetOnCallShiftDetailUseCase_Factory create(DependencyProvider onCallRepositoryProvider, DependencyProvider dispatcherProvider) {
        return new GetOnCallShiftDetailUseCase_Factory(onCallRepositoryProvider, dispatcherProvider);
    }

    public static GetOnCallShiftDetailUseCase newInstance(OnCallRepository onCallRepository, CoroutineDispatcher dispatcher) {
        return new GetOnCallShiftDetailUseCase(onCallRepository, dispatcher);
    }
}
