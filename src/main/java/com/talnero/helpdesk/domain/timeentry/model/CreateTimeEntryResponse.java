/*
 * Action reply that adds a TimeEntryHolder to the inherited success fields. The interactor reads
 * the saved entry through it after the success check.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class CreateTimeEntryResponse extends GenericActionResult {

  private TimeEntryHolder item;

  public CreateTimeEntryResponse(boolean success, String result, String message) {
    super(success, result, message);
  }

  public TimeEntryHolder getItem() {
    return item;
  }
}
