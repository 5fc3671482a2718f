/*
 * Callbacks for a change request form on top of BaseView. They render the form, toggle the discard
 * action, set loading, show delete and reason dialogs, results, saved state and messages, and host
 * fragments. getLooper hands the caller the view's Looper.
 */
package presentation.contract;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.args.UserItem;
import app.base.BaseView;
import app.change2.ChangeAttachmentMapper;
import change.ChangePlanningViewModel;
import lantarix.LantaRixArgs;

import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;

public interface ChangeFormView extends BaseView {
    /**
     * The request details and form fields arrive as JSON strings. Alongside them come the user,
     * current status and approval status, planning content, requested window metadata, and the
     * team and workspace ids.
     */
    void showChangeForm(
            String changeRequestDetailsJson,
            String changeFormFieldsJson,
            UserItem userData,
            String currentStatus,
            ApprovalUiStatus currentApprovalStatus,
            ChangePlanningViewModel currentPlanningContent,
            ChangeWindowMeta requestedWindowMeta,
            String currentTeamId,
            String currentWorkspaceId
    );

    void showDiscard();

    void hideDiscard();

    void showResult(LantaRixArgs workspaceArgs);

    void showDeleteDialog(String message);

    void showSaved();

    void showMessage(String message);

    void showFragment(Fragment fragment);

    void dismiss2();

    void setLoading(boolean isLoading);

    Looper getLooper();

    void showReason(String changeRequestId);

    /**
     * Pairs a ChangeAction2 with the id of the change request it applies to.
     */
    void showOption(ChangeAttachmentMapper.ChangeAction2 changeAction2, String changeRequestId);
}
