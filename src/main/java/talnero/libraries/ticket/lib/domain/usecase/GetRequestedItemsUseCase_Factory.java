/*
 * Supplies GetRequestedItemsUseCase from a coroutine dispatcher provider and an SR repository
 * provider. Each get resolves both and calls newInstance, which passes them to the constructor
 * with the dispatcher first. Unlike the detail use case, this one takes no authenticated-user
 * interactor.
 */
package talnero.libraries.ticket.lib.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.ticket.lib.data.repository.SRRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequestedItemsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider srRepositoryProvider;

    public GetRequestedItemsUseCase_Factory(Provider dispatcherProvider, Provider srRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.srRepositoryProvider = srRepositoryProvider;
    }

    public static GetRequestedItemsUseCase_Factory create(Provider dispatcherProvider, Provider srRepositoryProvider) {
        return new GetRequestedItemsUseCase_Factory(dispatcherProvider, srRepositoryProvider);
    }

    public static GetRequestedItemsUseCase newInstance(CoroutineDispatcher dispatcher, SRRepository srRepository) {
        return new GetRequestedItemsUseCase(dispatcher, srRepository);
    }

    @Override
    public GetRequestedItemsUseCase get() {
        // Both provider results are cast from raw types, so a binding of the wrong type surfaces
        // here as a ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (SRRepository) this.srRepositoryProvider.get());
    }
}
