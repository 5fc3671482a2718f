package talnero.features.oncall.domain.usecase;

import al.DependencyProvider;

import android.content.Context;

import talnero.features.oncall.data.repository.OnCallRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.Factory;

/**
 * Builds a new DelegateOnCallShiftUseCase on every get() call, fetching all four dependencies
 * again each time.
 */
public final class DelegateOnCallShiftUseCase_Factory implements Factory {
    private final DependencyProvider contextProvider;
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider onCallRepositoryProvider;
    private final DependencyProvider userInteractorProvider;

    @Override
    public DelegateOnCallShiftUseCase get() {
        // Arguments follow the constructor order: repository, context, dispatcher, user
        // interactor.
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get(), (Context) this.contextProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }

    /**
     * Parameter order differs from the field order. All four parameters are DependencyProvider, so
     * passing them in the wrong order compiles and fails only at the casts in get().
     */
    public DelegateOnCallShiftUseCase_Factory(DependencyProvider onCallRepositoryProvider, DependencyProvider contextProvider, DependencyProvider dispatcherProvider, DependencyProvider userInteractorProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static DelegateOnCallShiftUseCase_Factory create(DependencyProvider onCallRepositoryProvider, DependencyProvider contextProvider, DependencyProvider dispatcherProvider, DependencyProvider userInteractorProvider) {
        return new DelegateOnCallShiftUseCase_Factory(onCallRepositoryProvider, contextProvider, dispatcherProvider, userInteractorProvider);
    }

    public static DelegateOnCallShiftUseCase newInstance(OnCallRepository onCallRepository, Context context, CoroutineDispatcher dispatcher, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new DelegateOnCallShiftUseCase(onCallRepository, context, dispatcher, authenticatedUserInteractor);
    }
}
