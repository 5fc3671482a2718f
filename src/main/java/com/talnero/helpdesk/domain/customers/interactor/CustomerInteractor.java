/*
 * Declares customer creation and paged customer search by name, each returning an untyped RxJava
 * Single.
 */
package com.talnero.helpdesk.domain.customers.interactor;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.customers.model.CreateCustomer;

public interface CustomerInteractor {
    Single createCustomer(CreateCustomer customer);

    Single searchCustomers(String customerName, int page);
}
