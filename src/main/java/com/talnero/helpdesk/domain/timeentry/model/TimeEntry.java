/*
 * Time entry as received. Dates are stored as raw strings and parsed by DateParser each time a
 * date getter runs. The timespent value stays a string and is never converted here.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import app.remoteconfig.DateParser;

import java.util.Date;

public class TimeEntry {

  private boolean billable;

  private String executedAt;

  private String id;

  private String note;

  private String startTime;

  private boolean timerRunning;

  private String timespent;

  private TimeEntryUser user;

  public boolean isBillable() {
    return billable;
  }


  /**
   * Parses on every call, with no caching, and returns whatever DateParser yields for the stored
   * string, including when that string is null.
   */
  public Date getExecutedAt() {
    return DateParser.parse(executedAt);
  }

  public String getId() {
    return id;
  }


  public String getNote() {
    return note;
  }


  /**
   * Same on-demand parsing as getExecutedAt, applied to startTime.
   */
  public Date getStartTime() {
    return DateParser.parse(startTime);
  }

  public boolean isTimerRunning() {
    return timerRunning;
  }

  public String getTimespent() {
    return timespent;
  }

  public TimeEntryUser getUser() {
    return user;
  }

  @Override
  public String toString() {
    // Prints the raw date strings, not parsed dates.
    return "TimeEntry{" +
           "billable=" + billable +
           ", executedAt='" + executedAt + '\'' +
           ", id='" + id + '\'' +
           ", note='" + note + '\'' +
           ", startTime='" + startTime + '\'' +
           ", timerRunning=" + timerRunning +
           ", timespent='" + timespent + '\'' +
           ", user=" + user +
           '}';
  }


  /**
   * Read-only user attached to an entry: id, name and avatar URL, with no setters.
   */
  public static class TimeEntryUser {

    private String id;
    private String name;
    private String avatarUrl;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getAvatarUrl() {
      return avatarUrl;
    }
  }

}
