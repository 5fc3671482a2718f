package talnero.features.customer.domain.usecase;

import al.a_2;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new RestoreMultipleCustomersUseCase on every get(), from the same repository and
 * dispatcher pair as the other customer use cases.
 */
public final class RestoreMultipleCustomersUseCase_Factory implements Factory {
    private final a_2 customerRepositoryProvider;
    private final a_2 dispatcherProvider;

    public RestoreMultipleCustomersUseCase_Factory(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RestoreMultipleCustomersUseCase_Factory create(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        return new RestoreMultipleCustomersUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * Takes resolved values directly, so callers can build the use case without the a_2 holders.
     */
    public static RestoreMultipleCustomersUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new RestoreMultipleCustomersUseCase(customerRepository, dispatcher);
    }

    @Override
    public RestoreMultipleCustomersUseCase get() {
        // The dependencies are read on each call. A wrong stored type fails here with
        // ClassCastException.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
