package app.task.contract;

import app.presenter.Presenter;
import talnero.libraries.user.data.model.account.Workspace;

/**
 * A task's detail screen: loading it, the header link to its ticket or change, edit, delete,
 * pick up, and the access and result checks.
 */
public interface TaskDetailActions extends Presenter {

    void loadTask();

    void onDeleteClicked();

    void onNavigateBack();

    void openLinkedModule();

    void editTask();

    void deleteTask();

    void pickupTask();

    void onTaskEdited(boolean isTaskEdited);

    boolean canManageTask();

    Workspace getWorkspace(String workspaceId);
}
