/*
 * Creates GetOnCallRalmeFenUseCase from a repository provider and a coroutine dispatcher provider:
 * get() resolves both, casts them and passes them to newInstance, while create gives a static way
 * to build the factory itself.
 */
package talnero.features.oncall.domain.usecase;

import javax.inject.Provider;

import talnero.features.oncall.data.repository.OnCallRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Builds a new GetOnCallRalmeFenUseCase on every get() call.
 */
public final class GetOnCallRalmeFenUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider onCallRepositoryProvider;

    @Override
    public GetOnCallRalmeFenUseCase get() {
        // Provider calls happen on each get(), so repeated calls also repeat the lookups and the
        // construction.
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    /**
     * Both parameters are Provider, so swapping repository and dispatcher compiles and
     * fails only at the casts in get().
     */
    public GetOnCallRalmeFenUseCase_Factory(Provider onCallRepositoryProvider, Provider dispatcherProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GetOnCallRalmeFenUseCase_Factory create(Provider onCallRepositoryProvider, Provider dispatcherProvider) {
        return new GetOnCallRalmeFenUseCase_Factory(onCallRepositoryProvider, dispatcherProvider);
    }

    /**
     * Needs no providers; arguments go straight to the use case constructor in repository,
     * dispatcher order.
     */
    public static GetOnCallRalmeFenUseCase newInstance(OnCallRepository onCallRepository, CoroutineDispatcher dispatcher) {
        return new GetOnCallRalmeFenUseCase(onCallRepository, dispatcher);
    }
}
