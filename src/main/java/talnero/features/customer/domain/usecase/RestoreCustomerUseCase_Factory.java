/*
 * Supplies RestoreCustomerUseCase objects. The factory stores two Provider handles, and each get()
 * resolves them and forwards the repository and dispatcher to newInstance, which constructs a new
 * use case.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RestoreCustomerUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public RestoreCustomerUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RestoreCustomerUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new RestoreCustomerUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * Lets callers that already hold both values build the use case directly, without any
     * Provider.
     */
    public static RestoreCustomerUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new RestoreCustomerUseCase(customerRepository, dispatcher);
    }

    @Override
    public RestoreCustomerUseCase get() {
        // Each call reads both Providers again and casts their results, so repeated calls produce
        // separate use case objects.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
