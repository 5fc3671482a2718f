/*
 * Account-bound view for a paged list of ticket actions. It adds, updates, removes, clears or
 * reads back items and reports their count. It also toggles the empty, load-more, progress and
 * error states.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketActionsView extends AccountView {
  void updateItem(int position);

  void showEmptyView();

  void showLoadMore();

  void hideEmptyView();

  List getItems();

  void hideLoadMore();

  void showProgress();

  void clearItems();

  void addItems(List items);

  void hideProgress();

  void showErrorView();

  void refresh();

  int getItemCount();

  void removeItem(int position);
}
