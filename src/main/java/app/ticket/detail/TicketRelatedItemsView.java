/*
 * Account-bound view for a ticket's related items. It sets, adds, updates, removes, clears and
 * reads back items, reports their count, refreshes, and toggles the empty view.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketRelatedItemsView extends AccountView {
  void updateItem(int position);

  void removeItem(int position);

  void showEmptyView();

  void hideEmptyView();

  List getItems();

  void setItems(List items);

  void clearItems();

  void addItems(List items);

  int getItemCount();

  void refresh();
}
