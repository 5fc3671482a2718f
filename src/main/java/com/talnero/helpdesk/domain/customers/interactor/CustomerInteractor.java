package com.talnero.helpdesk.domain.customers.interactor;

import Dk.w_2;

import com.talnero.helpdesk.domain.customers.model.CreateCustomer;

public interface CustomerInteractor {
    w_2 createCustomer(CreateCustomer customer);

    /**
     * customerName and page go unchanged to the customer API search.
     */
    w_2 searchCustomers(String customerName, int page);
}
