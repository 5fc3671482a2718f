/*
 * View contract for a task list with filters, add-task controls and progress, ending with a
 * result.
 */
package app.sync;

import java.util.List;

import account.ModuleType2;
import app.presenter.AccountView;

public interface SyncStatusView extends AccountView {
    void addTasks(List tasks);
    void openTaskDetail(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt);
    /**
     * Reports two flags: whether a task was updated and whether all tasks were cleared.
     */
    void finishWithResult(boolean isTaskUpdated, boolean isAllTasksClear);

    void hideProgress();
    void clearTasks();
    void showAddTask();
    void openCreateTask(ModuleType2 module, String moduleDisplayId, String workspaceId);
    void showProgress();
    void hideAddTask();
    void openFilterOptions(List filters);
    void showError(String message);
    void setFilterName(String filterName);
}
