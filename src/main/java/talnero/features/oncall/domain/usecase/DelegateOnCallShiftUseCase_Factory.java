/*
 * Supplies DelegateOnCallShiftUseCase instances from four providers: a repository, an Android
 * Context, a coroutine dispatcher and an authenticated user interactor. get() reads each provider,
 * casts the results and hands them to newInstance, which calls the use case constructor; create
 * offers the same construction from providers as a static call.
 */
package talnero.features.oncall.domain.usecase;

import javax.inject.Provider;

import android.content.Context;

import talnero.features.oncall.data.repository.OnCallRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DelegateOnCallShiftUseCase_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;
    private final Provider onCallRepositoryProvider;
    private final Provider userInteractorProvider;

    @Override
    public DelegateOnCallShiftUseCase get() {
        // Each call queries all four providers again and builds a new use case, so nothing is
        // cached between calls.
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get(), (Context) this.contextProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }

    /**
     * Parameter order differs from the field order. All four parameters are Provider, so
     * passing them in the wrong order compiles and fails only at the casts in get().
     */
    public DelegateOnCallShiftUseCase_Factory(Provider onCallRepositoryProvider, Provider contextProvider, Provider dispatcherProvider, Provider userInteractorProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static DelegateOnCallShiftUseCase_Factory create(Provider onCallRepositoryProvider, Provider contextProvider, Provider dispatcherProvider, Provider userInteractorProvider) {
        return new DelegateOnCallShiftUseCase_Factory(onCallRepositoryProvider, contextProvider, dispatcherProvider, userInteractorProvider);
    }

    /**
     * Plain constructor call for callers with ready objects; the four parameter types are distinct
     * here, so a swapped argument does not compile, unlike with the raw providers.
     */
    public static DelegateOnCallShiftUseCase newInstance(OnCallRepository onCallRepository, Context context, CoroutineDispatcher dispatcher, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new DelegateOnCallShiftUseCase(onCallRepository, context, dispatcher, authenticatedUserInteractor);
    }
}
