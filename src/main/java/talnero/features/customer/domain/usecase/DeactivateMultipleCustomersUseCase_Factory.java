/*
 * Supplies DeactivateMultipleCustomersUseCase objects. create or the constructor keeps two
 * Provider handles, and get() resolves them and hands the values to newInstance, which calls the
 * use case constructor directly.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeactivateMultipleCustomersUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public DeactivateMultipleCustomersUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Both arguments are kept as given, in the order the use case constructor expects: repository
     * first, then dispatcher.
     */
    public static DeactivateMultipleCustomersUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new DeactivateMultipleCustomersUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the use case from values already in hand, without going through the Provider holders.
     */
    public static DeactivateMultipleCustomersUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new DeactivateMultipleCustomersUseCase(customerRepository, dispatcher);
    }

    @Override
    public DeactivateMultipleCustomersUseCase get() {
        // Each call resolves both providers anew, so whether the repository or dispatcher is
        // shared is decided by those Providers, not by this factory.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
