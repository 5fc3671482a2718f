/*
 * Static setter that stores the given ServiceCatalogItemsContract in the list fragment's
 * presenter5 field by direct assignment.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.servicecatalog.contract.ServiceCatalogItemsContract;

public abstract class ServiceCatalogListFragmentInjector {
    public static void injectPresenter(ServiceCatalogListFragment fragment, ServiceCatalogItemsContract presenter) {
        fragment.presenter5 = presenter;
    }
}
