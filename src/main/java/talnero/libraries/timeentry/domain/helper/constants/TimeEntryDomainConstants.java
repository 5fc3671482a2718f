/*
 * Holds the string keys of the default time-entry form fields in one place, exposed through a
 * single INSTANCE whose private constructor stops any other instance being made.
 */
package talnero.libraries.timeentry.domain.helper.constants;

public final class TimeEntryDomainConstants {
    public static final String DEFAULT_FIELD_BILLABLE = "billable";
    public static final String DEFAULT_FIELD_EXECUTED_AT = "executed_at";
    public static final String DEFAULT_FIELD_NOTE = "note";
    public static final String DEFAULT_FIELD_TASK_ID = "task_id";
    public static final String DEFAULT_FIELD_TIME_SPENT = "time_spent";
    public static final String DEFAULT_FIELD_USER_ID = "user_id";
    public static final TimeEntryDomainConstants INSTANCE = new TimeEntryDomainConstants();

    private TimeEntryDomainConstants() {
    }
}
