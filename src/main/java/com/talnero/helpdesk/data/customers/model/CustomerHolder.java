/*
 * Wraps one Customer in the field user; searchCustomers deserializes its response as a list of
 * these holders.
 */
package com.talnero.helpdesk.data.customers.model;

import com.talnero.helpdesk.domain.customers.model.Customer;

public class CustomerHolder {

	private Customer user;

	public CustomerHolder(Customer user) {
		this.user = user;
	}

	public Customer getUser() {
		return user;
	}
}
