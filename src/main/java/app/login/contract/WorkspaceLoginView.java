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
 * View contract for picking a workspace, with refresh, empty-state and retry handling.
 */
public interface WorkspaceLoginView extends Presenter {
    void hideEmptyState();

    void setRefreshing(boolean loading);

    /**
     * The change's custom field values, keyed by field name.
     */
    void showWorkspaces(Map<String, Object> workspaces);

    void showNoteList(ChangeDetailViewModel noteDetailViewModel);

    void showRetry();

    void showEmptyState();

    void showTicket(LantaRixResult ticket, long noteId);

    /**
     * Takes the dialog, a message and the returned Intent, and reports a boolean result to the
     * caller.
     */
    boolean handleActivityResult(ChangeFormView discardDialog, String errorMessage, Intent data);

    Workspace findWorkspace(String workspaceId);

    boolean showMessage2(String errorMessage);

    /**
     * The email is passed with the action so the error can refer to it.
     */
    void showFilterError(ChangeAttachmentMapper.ChangeAction2 action, String email);

    void showFilter(ChangeAttachmentMapper.ChangeAction2 action);

    String getTitle();

    void showNoteDetail(NoteListFragment fragment);
}
