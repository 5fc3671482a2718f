/*
 * Forwards analytics calls to the Heap SDK. The two event calls are sent only when trackingEnabled
 * is true. Identifying the user, adding their properties and resetting identity in dispatch happen
 * either way.
 */
package app.analytics.heap

import app.analytics2.AnalyticsTracker
import io.heap.core.Heap

class HeapAnalyticsTracker(private val trackingEnabled: Boolean) : AnalyticsTracker {

    override fun logEvent(userIdentity: String, userProperties: Map<String, *>?) {
        Heap.identify(userIdentity)
        userProperties?.let {
            Heap.addUserProperties(it)
        }
    }

    override fun logEventWithParams(eventName: String, mainParams: Map<String, *>?) {
        if (trackingEnabled) {
            // Null params fall back to tracking the event name alone.
            mainParams?.let { Heap.track(eventName, it) } ?: Heap.track(eventName)
        }
    }

    override fun setScreenName(eventName: String) {
        if (trackingEnabled) Heap.track(eventName)
    }

    override fun dispatch() {
        Heap.resetIdentity()
    }
}
