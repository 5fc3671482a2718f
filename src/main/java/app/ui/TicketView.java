package app.ui;

import app.presenter.Presenter;

import talnero.libraries.ticket.lib.data.model.Ticket2;

public interface TicketView extends Presenter {

    /**
     * Show ticket.
     */
    void showTicket(Ticket2 ticket);

    /**
     * Shows that the ticket was not found.
     */
    void showTicketNotFound();

    /**
     * Shows loading.
     */
    void showLoading();
}
