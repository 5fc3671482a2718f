/*
 * Injects AssetDetailOverviewFragment, with a builder that creates the component from the asset id
 * and its properties response.
 */
package app.feature;

import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailOverviewFragment;

public interface AssetDetailOverviewComponent {
    void inject(AssetDetailOverviewFragment fragment);

    interface Builder {
        AssetDetailOverviewComponent create(String assetId, AssetPropertiesResponse assetProperties);
    }
}
