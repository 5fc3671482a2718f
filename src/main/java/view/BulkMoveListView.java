/*
 * Screen for moving tickets in bulk: grouped rows, progress, a ticket link and a finish.
 */
package view;

import app.presenter.AccountView;

import java.util.List;

public interface BulkMoveListView extends AccountView {
    void showGroupedTickets(List items);

    void finishAfterMove();

    void openTicketDetail(String ticketId);

    void showProgress();

    void hideProgress();

    void showActionDialog();
}
