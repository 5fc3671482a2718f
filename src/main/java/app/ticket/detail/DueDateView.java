/*
 * Account-bound view that shows a due date as a ZonedDateTime together with its label.
 */
package app.ticket.detail;

import java.time.ZonedDateTime;

import app.presenter.AccountView;

public interface DueDateView extends AccountView {
  void showDueDate(String label, ZonedDateTime zonedDateTime);
}
