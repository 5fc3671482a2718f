/*
 * Sets the presenter directly on AddNewCustomerActivity's package-private field, so this class
 * must stay in the activity's package.
 */
package com.talnero.helpdesk.ui.user.customer.activity;

import app.customer.presenter.CreateCustomerPresenter;

public abstract class AddNewCustomerActivityInjector {

    public static void injectPresenter(AddNewCustomerActivity addNewCustomerActivity, CreateCustomerPresenter addNewCustomerPresenter) {
        addNewCustomerActivity.presenter = addNewCustomerPresenter;
    }
}
