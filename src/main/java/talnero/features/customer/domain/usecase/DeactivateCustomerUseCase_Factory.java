/*
 * Supplies DeactivateCustomerUseCase objects through Dagger's Factory interface. It keeps two
 * Provider handles, and each get() pulls a CustomerRepository and a CoroutineDispatcher from them
 * and passes both to newInstance. Every call therefore builds a fresh use case.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeactivateCustomerUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public DeactivateCustomerUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Only stores the two Provider references. Neither is read until get() runs.
     */
    public static DeactivateCustomerUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new DeactivateCustomerUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    public static DeactivateCustomerUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new DeactivateCustomerUseCase(customerRepository, dispatcher);
    }

    @Override
    public DeactivateCustomerUseCase get() {
        // The providers are asked in argument order, repository first and then dispatcher. The
        // casts assume each Provider yields the matching type, and a ClassCastException is thrown
        // here if one does not.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
