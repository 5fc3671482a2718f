package app.sync;

import account.ModuleType2;
import app.presenter.AccountView;
import task.list.model.TaskDetailsFieldsViewModel;

public interface SyncProgressView extends AccountView {
    void openEditTask(ModuleType2 module, String moduleDisplayId, String taskId, String workspaceId);
    void showTask(TaskDetailsFieldsViewModel item);
    void showProgressStart();
    void openChangeDetail(String changeId, String progress);
    void openTicketDetail(String ticketId);
    void showLoading();
    void clearTaskDetails();
    void showProgressCancel();
    void confirmDelete();
    /**
     * Takes the message as a String alongside the updated flag, unlike SyncStatusView, which
     * passes a boolean.
     */
    void finishWithResult(boolean taskUpdated, String message);
    void showError(String message);
    void hideProgress();
}
