/*
 * Account-bound view for a ticket's attribute list. It adds, updates, removes, clears or resets
 * items and shows an error message.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketAttributesView extends AccountView {
  void removeItem(int position);

  void resetList();

  void showError(String message);

  void clearItems();

  void addItems(List items);

  void updateItem(int position);
}
