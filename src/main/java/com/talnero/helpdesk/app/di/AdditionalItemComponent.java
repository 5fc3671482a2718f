package com.talnero.helpdesk.app.di;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogAdditionalItemFragment;

/**
 * Built from the additional catalog item that the page shows.
 */
public interface AdditionalItemComponent {
    void inject(ServiceCatalogAdditionalItemFragment fragment);

    interface Factory {
        AdditionalItemComponent create(ServiceCatalogItemDetailViewModel itemDetail);
    }
}
