/*
 * Injects AssociateAssetActivity, created from the module, its id and workspace id, and two
 * untyped lists of associated CIs and assets.
 */
package app.feature;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.asset.activity.AssociateAssetActivity;

import java.util.List;

public interface AssociateAssetComponent {
    void inject(AssociateAssetActivity activity);

    interface Factory {
        AssociateAssetComponent create(ModuleType2 module, String moduleId, String moduleWorkspaceId,
                                       List associatedCiList, List associatedAssets);
    }
}
