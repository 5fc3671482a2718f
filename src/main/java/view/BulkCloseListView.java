/*
 * Screen of the bulk-close list: rows, a properties step, progress, and a finish carrying the
 * closed tickets' display ids.
 */
package view;

import app.presenter.AccountView;

import java.util.List;

public interface BulkCloseListView extends AccountView {
    void addItems(List items);

    void clearItems();

    void openProperties(List tickets, String displayId);

    void showProgress();

    void hideProgress();

    void showActionDialog();

    void finishWithClosedTickets(List<String> closedTicketDisplayIds);
}
