/*
 * Account-bound view for ticket search results, page loading and opening a ticket.
 */
package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

public interface TicketSearchView extends AccountView {
  void showResults(List results);

  void showNoResults();

  /**
   * This defaults to showResults, so an implementation that does not override it treats added
   * results like a fresh set.
   */
  default void addResults(List results) {
    showResults(results);
  }

  void clearItems();

  void showLoading(int page);

  void hideLoading(int page);

  void showTicket(String id);
}
