/*
 * Assigns an AnalyticsTracker as the source of an AnalyticsEventTracker by writing its field
 * directly.
 */
package app.analytics;

import app.analytics2.AnalyticsTracker;

public abstract class SourceBinder {
    public static void setSource(AnalyticsEventTracker tracker, AnalyticsTracker source) {
        tracker.source = source;
    }
}
