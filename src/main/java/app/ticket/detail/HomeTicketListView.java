/*
 * Shows or hides announcements and refreshes the empty state from a list of items.
 */
package app.ticket.detail;

import app.presenter.AccountView;

import java.util.List;

public interface HomeTicketListView extends AccountView {
    void showAnnouncements(List announcements);

    void updateEmptyState(List items);

    void hideAnnouncements();
}
