package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface NoteComposerView extends Presenter {

    /**
     * Searches the tickets for the typed text.
     */
    void searchTickets(String query);

    /**
     * Update list item.
     */
    void updateItem(int position, TicketListItemViewModel updated);

    /**
     * Shows progress.
     */
    void showProgress();

    /**
     * Shows success.
     */
    void showSuccess();
}
