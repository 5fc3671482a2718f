/*
 * Injection contract for the service catalog list fragment: obtain the component through
 * Factory.create(), then call inject(fragment) before the fragment uses its presenter.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogListFragment;

/**
 * Fills the service catalog list's presenter.
 */
public interface ServiceCatalogListComponent {
    void inject(ServiceCatalogListFragment fragment);

    interface Factory {
        ServiceCatalogListComponent create();
    }
}
