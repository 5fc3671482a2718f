package app.login.contract;

import android.content.Intent;

import app.change2.ChangeAttachmentMapper;
import app.presenter.Presenter;
import change.ChangeDetailViewModel;
import lantarix.LantaRixResult;
import presentation.contract.ChangeFormView;

import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment;

import talnero.libraries.user.data.model.account.Workspace;

import java.util.Map;

/**
 * Contract of the change detail screen's presenter: change actions, moving, notes and workspace
 * lookups.
 */
public interface WorkspaceLoginView extends Presenter {
    void onMaintenanceWindowClicked();

    void onChangeEdited(boolean edited);

    /**
     * The change's custom field values, keyed by field name.
     */
    void setFieldValues(Map<String, Object> fieldValues);

    void setChangeDetail(ChangeDetailViewModel changeDetailViewModel);

    void showPendingFragment();

    void showEmptyState();

    void moveChange(LantaRixResult result, long changeId);

    /**
     * Takes the dialog, a message and the returned Intent, and reports a boolean result to the
     * caller.
     */
    boolean handleAccountSwitchNotification(ChangeFormView discardDialog, String errorMessage, Intent data);

    Workspace findWorkspace(String workspaceId);

    boolean isAccountSwitchRequired(String accountId);

    /**
     * The second argument is passed on to the change editor.
     */
    void performAction(ChangeAttachmentMapper.ChangeAction2 action, String requesterId);

    void performConfirmedAction(ChangeAttachmentMapper.ChangeAction2 action);

    String getPrimaryWorkspaceId();

    void addPendingFragment(NoteListFragment fragment);
}
