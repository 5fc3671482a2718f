/*
 * Supplies GetCustomerTicketsStatusUseCase objects. The factory holds a repository Provider and a
 * dispatcher Provider, and get() resolves both at call time and builds a new use case from them
 * through newInstance.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCustomerTicketsStatusUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public GetCustomerTicketsStatusUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Stores both Provider handles without reading them, so nothing is resolved until get() is
     * called.
     */
    public static GetCustomerTicketsStatusUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new GetCustomerTicketsStatusUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    public static GetCustomerTicketsStatusUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new GetCustomerTicketsStatusUseCase(customerRepository, dispatcher);
    }

    @Override
    public GetCustomerTicketsStatusUseCase get() {
        // Both values are fetched on every call and cast to their declared types. A Provider of
        // the wrong type fails here with a ClassCastException.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
