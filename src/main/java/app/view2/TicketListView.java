/*
 * View contract that shows ticket list items or an empty state.
 */
package app.view2;

import java.util.List;

import app.presenter.AccountView;

public interface TicketListView extends AccountView {
    void showListItems(List items);
    void showListEmpty();
}
