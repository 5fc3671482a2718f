/*
 * Injection contract for the service catalog search fragment: obtain the component through
 * Factory.create(), then call inject(fragment) before the fragment relies on its presenter.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogSearchFragment;

/**
 * Fills the service catalog search's presenter.
 */
public interface ServiceCatalogSearchComponent {
    void inject(ServiceCatalogSearchFragment fragment);

    interface Factory {
        ServiceCatalogSearchComponent create();
    }
}
