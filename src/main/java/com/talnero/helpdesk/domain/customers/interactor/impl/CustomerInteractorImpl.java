/*
 * Implements customer operations by delegating to CustomerApi. Creation passes the request
 * straight through. Search takes the API's Single list of holders, emits its items one by one in
 * order, replaces each holder with its getUser() value and collects the results back into one
 * list. The authenticated-user interactor is only passed to the base class.
 */
package com.talnero.helpdesk.domain.customers.interactor.impl;

import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.customers.CustomerApi;
import com.talnero.helpdesk.data.customers.model.CustomerHolder;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.customers.model.CreateCustomer;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.List;

public class CustomerInteractorImpl extends BaseAuthenticatedInteractor implements CustomerInteractor {

    private CustomerApi customersApi;

    public CustomerInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull CustomerApi customerApi) {
        super(authenticatedUserInteractor);
        this.customersApi = customerApi;
    }

    @Override
    public Single createCustomer(CreateCustomer customer) {
        // Returns the API's Single unchanged, so its errors and scheduling reach the caller as
        // they are.
        return customersApi.createCustomer(customer);
    }

    /**
     * An empty page from the API becomes an empty list and not an error, because toList emits its
     * list even when no items arrive.
     */
    @NonNull
    @Override
    public Single searchCustomers(String customerName, int page) {
        // Flatten the returned holders and unwrap each one into its customer
        return customersApi.searchCustomers(customerName, page)
                .toObservable()
                .concatMapIterable(customerHolders -> (List) customerHolders)
                .map(element -> ((CustomerHolder) element).getUser())
                .toList();
    }

}
