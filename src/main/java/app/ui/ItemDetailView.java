package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface ItemDetailView extends Presenter {

    /**
     * Hides the loading state of the view.
     */
    void hideLoading();

    /**
     * Shows the loading state of the view.
     */
    void showLoading();

    /**
     * Shows an item.
     */
    void showItem(TicketListItemViewModel item);
}
