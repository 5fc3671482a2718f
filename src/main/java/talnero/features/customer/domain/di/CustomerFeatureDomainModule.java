/*
 * Declares an abstract method that takes a CustomerInteractorImpl and returns it as a
 * CustomerInteractor. Dagger uses this shape to bind an interface to its implementation.
 */
package talnero.features.customer.domain.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.customer.domain.interactor.CustomerInteractor;
import talnero.features.customer.domain.interactor.CustomerInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class CustomerFeatureDomainModule {
    public static final int $stable = 0;

    public abstract CustomerInteractor bindCustomerInteractor(CustomerInteractorImpl customerInteractorImpl);
}
