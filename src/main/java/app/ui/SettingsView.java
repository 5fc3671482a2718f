package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface SettingsView extends Presenter {

    /**
     * Dismiss dialog.
     */
    void dismissDialog();

    /**
     * Update list item.
     */
    void updateItem(TicketListItemViewModel updated);

    /**
     * Shows an error.
     */
    void showAttachmentError(String message);
}
