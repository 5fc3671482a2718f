/*
 * Static setter that stores the given ServiceCatalogSearchPresenter in the search fragment's
 * presenter field by direct assignment.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.servicecatalog2.ServiceCatalogSearchPresenter;

public abstract class ServiceCatalogSearchFragmentInjector {
    public static void injectPresenter(ServiceCatalogSearchFragment fragment, ServiceCatalogSearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
