/*
 * Account-bound view for a ticket's requested items. It shows them along with a list of fields,
 * adds more, updates or clears them, and toggles the load-more, progress, empty and error states.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketRequestedItemsView extends AccountView {
  void showProgress();

  void hideProgress();

  void showEmptyView();

  void showRequestedItems(List items, List fields);

  void addRequestedItems(List items);

  void setLoadMoreVisible(boolean visible);

  void hideEmptyView();

  void showErrorView();

  void updateItem(int position);

  void clearItems();

  void close();
}
