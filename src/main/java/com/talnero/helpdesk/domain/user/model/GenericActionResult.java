/*
 * Carries the outcome of an action: a success flag, a message, an update time kept as text, and an
 * optional list of closure-rule errors. The time stays a string until getUpdatedAt parses it with
 * the ISO date-time format from DateFormats.
 */
package com.talnero.helpdesk.domain.user.model;

import androidx.annotation.Nullable;

import java.time.ZonedDateTime;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class GenericActionResult {
  private boolean success;
  private String successMessage;
  private String updatedAt;
  private List<ClosureRulesError> closureRulesErrors;

  /**
   * This three-argument form leaves closureRulesErrors null, so readers of getClosureRulesErrors
   * must expect null as well as a list.
   */
  public GenericActionResult(boolean success, String successMessage, String updatedAt) {
    this.success = success;
    this.successMessage = successMessage;
    this.updatedAt = updatedAt;
  }

  public GenericActionResult(boolean success, String successMessage, String updatedAt, List<ClosureRulesError> closureRulesErrors) {
    this.success = success;
    this.successMessage = successMessage;
    this.updatedAt = updatedAt;
    this.closureRulesErrors = closureRulesErrors;
  }

  public List<ClosureRulesError> getClosureRulesErrors() {
    return closureRulesErrors;
  }

  public String getSuccessMessage() {
    return successMessage;
  }

  /**
   * Parses the stored text again on every call through DateTimeParser, and returns null when no
   * time was given.
   */
  public @Nullable ZonedDateTime getUpdatedAt() {
    if (updatedAt != null) {
      return DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT);
    }
    return null;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setClosureRulesErrors(List<ClosureRulesError> closureRulesErrors) {
    this.closureRulesErrors = closureRulesErrors;
  }

  @Override public String toString() {
    return "GenericActionResult{" +
        "success=" + success +
        ", successMessage='" + successMessage + '\'' +
        ", updatedAt='" + updatedAt + '\'' +
        ", closureRulesErrors=" + closureRulesErrors +
        '}';
  }
}
