/*
 * Supplies RestoreMultipleCustomersUseCase objects. create keeps a repository Provider and a
 * dispatcher Provider, and get() resolves both at call time and hands them to newInstance.
 * newInstance constructs the use case with those two values in that order.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RestoreMultipleCustomersUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public RestoreMultipleCustomersUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The Providers are stored as given, and no value is fetched until get() runs.
     */
    public static RestoreMultipleCustomersUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new RestoreMultipleCustomersUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * Takes resolved values directly, so callers can build the use case without the Provider holders.
     */
    public static RestoreMultipleCustomersUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new RestoreMultipleCustomersUseCase(customerRepository, dispatcher);
    }

    @Override
    public RestoreMultipleCustomersUseCase get() {
        // The repository Provider is read first, then the dispatcher Provider. Each result is cast
        // to its declared type, and a mismatch throws a ClassCastException before the use case is
        // made.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
