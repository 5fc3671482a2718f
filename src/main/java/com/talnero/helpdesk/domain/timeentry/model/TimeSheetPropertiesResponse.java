/*
 * Holds the list of form field properties, which the interactor flattens into a map keyed by field
 * name. toString prints every property in the list.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import java.util.List;

public class TimeSheetPropertiesResponse {

  private List<TimeEntryFieldProperty> timeSheetsProperties;

  public List<TimeEntryFieldProperty> getTimeSheetsProperties() {
    return timeSheetsProperties;
  }

  @Override
  public String toString() {
    return "TimeSheetPropertiesResponse{" +
           "timeSheetsProperties=" + timeSheetsProperties +
           '}';
  }
}
