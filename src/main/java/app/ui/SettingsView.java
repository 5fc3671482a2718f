package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface SettingsView extends Presenter {

    /**
     * Requests the next page of results.
     */
    void loadNextPage();

    /**
     * Opens the tapped ticket.
     */
    void openTicket(TicketListItemViewModel ticket);

    /**
     * Starts a search for the query.
     */
    void search(String query);
}
