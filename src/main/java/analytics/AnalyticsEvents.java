/*
 * Holds two static string labels, one for an add-note click and one for an add-note success.
 */
package analytics;

public abstract class AnalyticsEvents {
    public static String addNoteClick = "Add note click", addNoteSuccess = "Add note success";
}
