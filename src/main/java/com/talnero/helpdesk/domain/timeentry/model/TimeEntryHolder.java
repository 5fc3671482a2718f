/*
 * Wraps a single TimeEntry; action replies expose the saved entry through it.
 */
package com.talnero.helpdesk.domain.timeentry.model;

public class TimeEntryHolder {

  private TimeEntry timeEntry;

  public TimeEntryHolder(TimeEntry timeEntry) {
    this.timeEntry = timeEntry;
  }

  public TimeEntry getTimeEntry() {
    return timeEntry;
  }
}
