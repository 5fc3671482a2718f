/*
 * Declares what the overdue list screen asks of its presenter: reloading and opening items,
 * filtering by type, status and group, exporting, and handling network, server and timeout errors
 * with a message.
 */
package contract;

import account.Option;

import app.presenter.Presenter;

import tordalia.TodoListItemViewModel;

/**
 * The overdue list's presenter.
 */
public interface OverdueListPresenterContract extends Presenter {
    void reloadOverdueItems();

    void onOverdueItemClick(TodoListItemViewModel overdueItem);

    void applyFilters(Option type, Option status, Option group);

    void openOverdueExport();

    void handleNetworkError(boolean isNetworkError, String message);

    void handleServerError(boolean isServerError, String message);

    void handleTimeoutError(boolean isTimeoutError, String message);

    void updateLoadingState();
}
