/*
 * Holds the event names for customer search, tapping a search result and adding a requester as
 * shared static strings.
 */
package app.analytics3;

public abstract class AnalyticsEvents {
    public static String customerSearchedEvent = "Customer searched";
    public static String customerSearchResultTappedEvent = "Customer search result tapped";
    public static String requesterAddedEvent = "Requester added";
}
