/*
 * Account-bound view that shows a ticket's tags, with progress, an error message, an error view
 * and closing.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketTagsView extends AccountView {
  void showErrorView();

  void showProgress();

  void hideProgress();

  void showError(String message);

  void close();

  void showTags(List tags);
}
