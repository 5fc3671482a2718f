/*
 * Injects AssetListActivity, created from a barcode and a raw, untyped list of assets.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.asset.activity.AssetListActivity;

import java.util.List;

public interface AssetListComponent {
    void inject(AssetListActivity activity);

    interface Factory {
        AssetListComponent create(String barcode, List assets);
    }
}
