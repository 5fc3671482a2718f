/*
 * Plain Throwable with no message or fields, raised when a time-entry action fails.
 */
package com.talnero.helpdesk.domain.timeentry.exceptions;

public class TimeEntryActionError extends Throwable {
}
