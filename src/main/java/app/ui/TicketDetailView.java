package app.ui;

import app.presenter.Presenter;

import account.Option;

import ticket.viewmodel.TicketListItemViewModel;

public interface TicketDetailView extends Presenter {

    /**
     * Shows empty state.
     */
    void showEmptyState();

    /**
     * Hides empty state.
     */
    void hideEmptyState();

    /**
     * Hides progress.
     */
    void hideProgress();

    /**
     * Remove list item.
     */
    void removeItem(TicketListItemViewModel item);

    /**
     * Update list item.
     */
    void updateItem(TicketListItemViewModel item);

    /**
     * Sets the refreshing state.
     */
    void setRefreshing(boolean show);

    /**
     * Shows a dialog for an item.
     */
    void showItemDialog(TicketListItemViewModel item, Option command);

    /**
     * Shows the menu for an item.
     */
    void showItemMenu(TicketListItemViewModel item);

    /**
     * Display a command option.
     */
    void showOption(Option option);

    /**
     * Hide a command option.
     */
    void hideOption(Option option);
}
