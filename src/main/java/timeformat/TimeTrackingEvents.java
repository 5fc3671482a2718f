/*
 * Analytics event names for adding time entries.
 */
package timeformat;

public abstract class TimeTrackingEvents {
    public static String EVENT_ADD_TIME_CLICK = "Add time click";
    public static String EVENT_ADD_TIME_SUCCESS = "Add time success";
}
