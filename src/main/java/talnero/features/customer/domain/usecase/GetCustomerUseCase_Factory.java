/*
 * Supplies GetCustomerUseCase objects. Two Provider handles are kept at construction, and get()
 * reads one CustomerRepository and one CoroutineDispatcher from them and passes both to
 * newInstance. The result is a new use case on each call.
 */
package talnero.features.customer.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.customer.data.repository.CustomerRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCustomerUseCase_Factory implements Factory {
    private final Provider customerRepositoryProvider;
    private final Provider dispatcherProvider;

    public GetCustomerUseCase_Factory(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Nothing is read from either Provider here, so the graph behind them may still be incomplete
     * when this runs.
     */
    public static GetCustomerUseCase_Factory create(Provider customerRepositoryProvider, Provider dispatcherProvider) {
        return new GetCustomerUseCase_Factory(customerRepositoryProvider, dispatcherProvider);
    }

    /**
     * A direct construction path that takes values already resolved and needs no Provider.
     */
    public static GetCustomerUseCase newInstance(CustomerRepository customerRepository, CoroutineDispatcher dispatcher) {
        return new GetCustomerUseCase(customerRepository, dispatcher);
    }

    @Override
    public GetCustomerUseCase get() {
        // The repository is resolved before the dispatcher. A failure in either Provider
        // propagates out of get() before any use case is built.
        return newInstance((CustomerRepository) this.customerRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
