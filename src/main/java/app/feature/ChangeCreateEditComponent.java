/*
 * Injects ChangeCreateEditActivity. Its factory takes the create-or-edit flag and the display,
 * workspace and state-flow ids. It also takes the status to update to, the planning details, the
 * change window, the approval status, an asset to associate and the requester. All are passed by
 * position, so the argument order must match.
 */
package app.feature;

import app.args.UserItem;
import asset.model.AssetListItemViewModel;
import change.ChangePlanningViewModel;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.ui.user.change.activity.ChangeCreateEditActivity;

public interface ChangeCreateEditComponent {
    void inject(ChangeCreateEditActivity activity);

    interface Factory {
        ChangeCreateEditComponent create(boolean isCreateMode, String displayId, String workspaceId, String stateFlowId,
                                         String statusToBeUpdated, ChangePlanningViewModel planningViewModel,
                                         ChangeWindowMeta changeWindow, ApprovalUiStatus approvalStatus,
                                         AssetListItemViewModel assetToAssociate, UserItem requester);
    }
}
