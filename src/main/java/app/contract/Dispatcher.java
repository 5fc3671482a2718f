/*
 * Declares a dispatcher that acts on an analytics event tracker, plus a nested provider.
 */
package app.contract;

import app.analytics.AnalyticsEventTracker;
import app.core.BaseDispatcher;

public interface Dispatcher extends BaseDispatcher {
    void dispatch(AnalyticsEventTracker analyticsEventTracker);

    public interface DispatcherProvider {
        Dispatcher get();
    }
}
