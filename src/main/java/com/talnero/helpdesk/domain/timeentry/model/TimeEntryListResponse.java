/*
 * Wraps a list of time entries, which the interactor unwraps and emits.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import java.util.List;

public class TimeEntryListResponse {

  private List<TimeEntry> timeEntries;

  public List<TimeEntry> getTimeEntries() {
    return timeEntries;
  }
}
