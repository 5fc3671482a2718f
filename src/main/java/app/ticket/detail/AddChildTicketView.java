/*
 * View contract for a selectable ticket list with loading states, a selected count and the add
 * result.
 */
package app.ticket.detail;

import app.presenter.AccountView;

import java.util.List;

public interface AddChildTicketView extends AccountView {
    void showSelectedCount(int count);

    int getSelectedCount();

    void onRetryClicked();

    void onSelectionCountChanged(int selectedCount);

    void showLoading();

    void hideLoading();

    /**
     * These are raw Lists, so element types go unchecked at compile time.
     */
    List getSelectedTickets();

    void onAddSuccess();

    void clearTickets();

    void showTickets(List tickets);

    void hideAddButton();

    void hideProgressDialog();
}
