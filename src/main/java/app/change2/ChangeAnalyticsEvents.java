/*
 * Event name strings for change searches and taps on search results.
 */
package app.change2;

public abstract class ChangeAnalyticsEvents {
    public static String searchResultTappedEvent = "Change search result tapped";
    public static String searchedEvent = "Change searched";
}
