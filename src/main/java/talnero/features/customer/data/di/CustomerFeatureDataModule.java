/*
 * Declares an abstract method that takes a CustomerRepositoryImpl and returns it as a
 * CustomerRepository. Dagger uses this shape to bind an interface to its implementation.
 */
package talnero.features.customer.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.customer.data.repository.CustomerRepository;
import talnero.features.customer.data.repository.impl.CustomerRepositoryImpl;

@StabilityInferred(parameters = 1)
public abstract class CustomerFeatureDataModule {
    public static final int $stable = 0;

    public abstract CustomerRepository bindCustomerRepository(CustomerRepositoryImpl customerRepositoryImpl);
}
