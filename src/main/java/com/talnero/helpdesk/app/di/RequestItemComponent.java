package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemActivity;
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemHybridWebActivity;

/**
 * Built from the service item being requested: the native form gets its display id and id, the
 * hybrid web form its display id.
 */
public interface RequestItemComponent {
    void inject(ServiceCatalogRequestItemActivity activity);

    void inject(ServiceCatalogRequestItemHybridWebActivity activity);

    interface Factory {
        RequestItemComponent create(String itemDisplayId, String itemId);

        RequestItemComponent create(String itemDisplayId);
    }
}
