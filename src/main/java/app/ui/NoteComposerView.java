package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketListItemViewModel;

public interface NoteComposerView extends Presenter {

    /**
     * Shows an error.
     */
    void showError(String message);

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
