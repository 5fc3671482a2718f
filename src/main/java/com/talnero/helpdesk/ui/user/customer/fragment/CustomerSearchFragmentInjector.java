/*
 * Writes a presenter into the fragment's package-private field. The class holds no state of its
 * own.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import contract.CustomerSearchPresenter;

public abstract class CustomerSearchFragmentInjector {
    public static void injectPresenter(CustomerSearchFragment instance, CustomerSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
