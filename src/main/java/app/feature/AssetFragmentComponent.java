/*
 * Injects AssetFragment; its builder creates the component with no arguments.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.asset.fragment.AssetFragment;

public interface AssetFragmentComponent {
    void inject(AssetFragment fragment);

    interface Builder {
        AssetFragmentComponent create();
    }
}
