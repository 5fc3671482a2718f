package talnero.features.customer.domain.usecase;

import al.a_2;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Mirrors the deactivate factory for RestoreCustomerUseCase: the same two dependencies, and a new
 * instance on every get().
 */
public final class RestoreCustomerUseCase_Factory implements Factory {
    private final a_2 customerRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The references are only stored. Nothing is fetched until get() runs.
     */
    public RestoreCustomerUseCase_Factory(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RestoreCustomerUseCase_Factory create(a_2 customerRepositoryProvider, a_2 dispatcherProvider) {
        return new RestoreCustomerUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    public static RestoreCustomerUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new RestoreCustomerUseCase(customerRepository, dispatcher);
    }

    @Override
    public RestoreCustomerUseCase get() {
        // The casts are unchecked, so a mismatched value throws ClassCastException at this point.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
