/*
 * Account-bound view for a titled form. It shows fields, progress and an error view, and a list of
 * items with a separately set selection.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketFormView extends AccountView {
  void showFields(List fields, String title);

  void showErrorView();

  void showProgress();

  void hideProgress();

  void clearItems();

  void addItems(List items);

  void setSelectedItems(List items);
}
