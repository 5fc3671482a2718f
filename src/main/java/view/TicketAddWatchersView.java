/*
 * Screen for picking a ticket's watchers from agents. The presenter reads the selection back
 * through getSelectedWatchers and getWatcherCount.
 */
package view;

import app.args.UserItem;
import app.presenter.AccountView;

import java.util.List;

public interface TicketAddWatchersView extends AccountView {
    /**
     * Replaces the row at that position.
     */
    void updateItemAt(int position, UserItem item);

    void clearWatchers();

    void onSelectionDone();

    void onRefreshRequested();

    void showError();

    void showAgents(List<UserItem> agents);

    void showAddButton();

    List<String> getSelectedWatchers();

    int getWatcherCount();

    void hideActionButton();

    void showProgressDialog();

    void hideProgressDialog();
}
