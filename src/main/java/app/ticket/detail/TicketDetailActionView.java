/*
 * Account-bound view for running a ticket action. It covers progress, a completed or failed
 * outcome with its message, and closing.
 */
package app.ticket.detail;

import app.presenter.AccountView;

public interface TicketDetailActionView extends AccountView {
  void showProgress();

  void hideProgress();

  void onActionCompleted(String message, boolean success);

  void onActionFailed(String message, boolean retry);

  void close();
}
