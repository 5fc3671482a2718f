/*
 * Presenter contract for a ticket merge: edit and set the notes for the merged and primary
 * tickets, then confirm.
 */
package app.ui;

import app.presenter.Presenter;

public interface ConfirmationView extends Presenter {

    void editMergedTicketNote();

    void setMergedTicketNote(String note, boolean closeSourceTickets);

    void setPrimaryTicketNote(String note, boolean notifyRequester);

    void editPrimaryTicketNote();

    void confirmMerge();
}
