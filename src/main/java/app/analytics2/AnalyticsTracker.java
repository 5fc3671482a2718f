package app.analytics2;

import java.util.Map;

/**
 * logEvent and logEventWithParams take the same arguments. The interface sets no rule for null or
 * empty maps.
 */
public interface AnalyticsTracker {

    /**
     * Dispatches the tracked events.
     */
    void dispatch();

    /**
     * Sends an event.
     *
     * @param eventName Name of the event.
     * @param params The parameters to send with the event.
     * */
    void logEvent(String eventName, Map<String, ?> params);

    /**
     * Sends an event with parameters.
     *
     * @param eventName Name of the event.
     * @param params The params to send with the event.
     * */
    void logEventWithParams(String eventName, Map<String, ?> params);


    /**
     * Flag the current view as a screen for analytics purposes.
     */
    void setScreenName(String screenName);
}
