/*
 * Lists the calls a presenter makes to drive the overdue list screen: loading, content and error
 * states, the items, the filter state and options, and navigation to ticket, task or change
 * details. It extends AccountView, so implementers also provide that interface's members.
 */
package app.ui.relations;

import account.ModuleType2;

import app.presenter.AccountView;

import tordalia.TordaLiaViewModel;
import tordalia.TodoListItemViewModel;

import java.util.List;

/**
 * The overdue list as OverdueItemsPresenter drives it.
 */
public interface OverdueView extends AccountView {
    void showLoading();

    void hideLoading();

    void showContent();

    void hideError();

    void showError(String message);

    void setErrorVisible(boolean visible);

    void clearItems();

    void showItems(List<TodoListItemViewModel> items);

    void setFilterApplied(boolean applied);

    void showFilterOptions(TordaLiaViewModel viewModel);

    void openTicketDetail(String ticketDisplayId);

    /**
     * Task navigation needs the parent module's kind and display ID alongside the task ID,
     * creator, creation time and whether the parent is closed.
     */
    void openTaskDetail(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt,
        boolean isParentClosed);

    void openChangeDetail(String changeDisplayId);
}
