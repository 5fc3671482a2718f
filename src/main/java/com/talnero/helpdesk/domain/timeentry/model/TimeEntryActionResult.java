/*
 * Same shape as CreateTimeEntryResponse: the inherited success fields plus a TimeEntryHolder,
 * whose entry is read through getItem.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class TimeEntryActionResult extends GenericActionResult {

  private TimeEntryHolder item;

  public TimeEntryActionResult(boolean success, String result, String message) {
    super(success, result, message);
  }

  public TimeEntryHolder getItem() {
    return item;
  }
}
