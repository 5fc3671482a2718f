package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface NoteComposerView extends Presenter {

    /**
     * Searches the tickets for the typed text.
     */
    void searchTickets(String query);

    /**
     * Toggles the selection of the clicked ticket.
     */
    void toggleTicket(int position, TicketListItemViewModel updated);

    /**
     * Associates the selected tickets.
     */
    void associateSelectedTickets();

    /**
     * Loads the tickets that can be associated.
     */
    void loadTickets();
}
