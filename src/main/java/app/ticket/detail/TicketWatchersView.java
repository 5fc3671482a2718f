/*
 * Watchers screen: lists watchers or an empty state, toggles the add button, shows loading,
 * dialogs and errors, and reports the outcome of updates as a boolean.
 */
package app.ticket.detail;

import app.presenter.AccountView;

import app.args.UserItem;

import java.util.List;

public interface TicketWatchersView extends AccountView {
    void showWatchers(List<UserItem> watchers);

    void clearWatchers();

    void showEmptyState();

    void showAddButton();

    void hideAddButton();

    void showLoading();

    void onWatcherUpdated(boolean isUpdated);

    /**
     * Already-added agents come as Integer ids, passed beside the full list of agents.
     */
    void showAddWatchers(List<Integer> alreadyAddedAgents, List<UserItem> allAgents);

    void onWatchersSelected(boolean isWatchersSelected);

    void onRetry();

    void showSnackbar(int messageId);

    void showGenericError();

    void showProgressDialog();

    void hideProgressDialog();
}
