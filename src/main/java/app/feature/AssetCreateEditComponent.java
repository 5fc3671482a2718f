/*
 * Injects AssetCreateEditActivity. The builder's single call takes the create-or-edit flag and
 * both asset property responses, and returns the finished component.
 */
package app.feature;

import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivity;

public interface AssetCreateEditComponent {
    void inject(AssetCreateEditActivity activity);

    interface Builder {
        AssetCreateEditComponent assetModule(boolean isCreateMode, AssetMainPropertiesResponse mainProperties,
                                             AssetPropertiesResponse properties);
    }
}
