/*
 * Account-bound view for a ticket's conversation list. It covers adding, updating, clearing and
 * counting items, the load-more and empty states, and scrolling to the top or to a position.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketConversationView extends AccountView {
  void showLoadMore();

  void updateItem(int position);

  void showEmptyView();

  void hideEmptyView();

  List getItems();

  void hideLoadMore();

  void clearItems();

  void addItems(List items);

  void scrollToTop();

  void scrollToPosition(int position);

  int getItemCount();
}
