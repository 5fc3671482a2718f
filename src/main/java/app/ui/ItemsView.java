package app.ui;

import app.presenter.Presenter;

import java.util.List;

import ticket.viewmodel.TicketListItemViewModel;

public interface ItemsView extends Presenter {

    /**
     * Asks to confirm leaving while failed tickets remain, or finishes with the closed ones.
     */
    void onNavigateBack();

    /**
     * Finishes with the closed tickets once leaving is confirmed.
     */
    void onLeaveConfirmed();

    /**
     * Opens the properties screen for the clicked ticket.
     */
    void onTicketClicked(TicketListItemViewModel item);

    /**
     * Drops the closed tickets from the list, and finishes when none is left.
     */
    void onTicketsClosed(List<String> closedTicketIds);
}
