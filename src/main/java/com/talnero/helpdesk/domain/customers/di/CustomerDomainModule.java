/*
 * Declares an abstract method that takes a CustomerInteractorImpl and returns it as a
 * CustomerInteractor, binding the interface to that implementation.
 */
package com.talnero.helpdesk.domain.customers.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.customers.interactor.impl.CustomerInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class CustomerDomainModule {

    public static final int $stable = 0;

    public abstract CustomerInteractor bindCustomerInteractor(CustomerInteractorImpl customerInteractorImpl);
}
