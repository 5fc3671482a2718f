package com.talnero.helpdesk.ui.user.customer.activity;

import presenters.AddNewCustomerPresenter;

public abstract class AddNewCustomerActivityInjector {

    /**
     * Sets the field directly. It must run before onCreate calls attachView on the presenter.
     */
    public static void injectPresenter(AddNewCustomerActivity addNewCustomerActivity, AddNewCustomerPresenter addNewCustomerPresenter) {
        addNewCustomerActivity.presenter = addNewCustomerPresenter;
    }
}
