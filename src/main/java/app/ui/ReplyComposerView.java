package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface ReplyComposerView extends Presenter {

    /**
     * Dismiss dialog.
     */
    void dismissDialog();

    /**
     * Shows an error.
     */
    void showError(String message);

    /**
     * Update list item.
     */
    void updateItem(int position, TicketListItemViewModel updated);
}
