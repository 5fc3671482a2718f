/*
 * View contract for a paged, filterable task list that opens task details.
 */
package app.sync;

import java.util.List;

import account.ModuleType2;
import app.presenter.AccountView;

public interface SyncDetailView extends AccountView {
    void addTasks(List tasks);
    /**
     * Takes the same arguments as SyncStatusView.openTaskDetail, plus an isClosed flag.
     */
    void openTaskDetail(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt, boolean isClosed);
    void showFilterOptions(List filters);
    /**
     * The page-loading pair takes a page number, so the indicator is shown and hidden per page.
     */
    void showPageLoading(int page);
    void hidePageLoading(int page);
    void clearTasks();
    void showAllLoaded();
    void openCoachMark();
    void showError(String message);
    void setFilterName(String filterName);
}
