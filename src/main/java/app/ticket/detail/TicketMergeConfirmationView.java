/*
 * Merge confirmation screen: progress dialog, success or a generic error with retry, and editing
 * the primary and merged tickets' notes.
 */
package app.ticket.detail;

import app.presenter.AccountView;

public interface TicketMergeConfirmationView extends AccountView {
    void onTicketsMerged();

    void showGenericError();

    void onEditPrimaryTicketNote(String note, boolean isPrivate);

    void onEditMergedTicketNote(String note, boolean isPrivate);

    void onRetry();

    void showProgressDialog();

    void hideProgressDialog();
}
