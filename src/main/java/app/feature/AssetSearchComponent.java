/*
 * Injects AssetSearchFragment through a factory that takes no arguments.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.asset.fragment.AssetSearchFragment;

public interface AssetSearchComponent {
    void inject(AssetSearchFragment fragment);

    interface Factory {
        AssetSearchComponent create();
    }
}
