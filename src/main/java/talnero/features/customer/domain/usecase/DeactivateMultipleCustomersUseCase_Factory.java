package talnero.features.customer.domain.usecase;

import al.a_2;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Same shape as the single-customer factory. Each get() builds a new
 * DeactivateMultipleCustomersUseCase from the repository and dispatcher.
 */
public final class DeactivateMultipleCustomersUseCase_Factory implements Factory {
    private final a_2 customerRepositoryProvider;
    private final a_2 dispatcherProvider;

    public DeactivateMultipleCustomersUseCase_Factory(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DeactivateMultipleCustomersUseCase_Factory create(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        return new DeactivateMultipleCustomersUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the use case from values already in hand, without going through the a_2 holders.
     */
    public static DeactivateMultipleCustomersUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new DeactivateMultipleCustomersUseCase(customerRepository, dispatcher);
    }

    @Override
    public DeactivateMultipleCustomersUseCase get() {
        // The casts are unchecked, so a mismatched stored value throws ClassCastException at this
        // call.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
