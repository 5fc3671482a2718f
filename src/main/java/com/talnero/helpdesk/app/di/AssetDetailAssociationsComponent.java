/*
 * Declares the injector for the asset detail associations fragment; each component is created for
 * one asset display id.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailAssociationsFragment;

public interface AssetDetailAssociationsComponent {
    void inject(AssetDetailAssociationsFragment fragment);

    interface Factory {
        AssetDetailAssociationsComponent create(String assetDisplayId);
    }
}
