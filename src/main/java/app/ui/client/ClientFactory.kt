/*
 * Chooses the analytics listener: UserAnalyticsEventTracker when the session handler reports a
 * current user, otherwise AnalyticsEventTracker built from the context alone.
 */
package app.ui.client

import android.content.Context
import app.analytics.AnalyticsEventTracker
import app.analytics.listener.AnalyticsListener
import app.analytics.tracking.UserAnalyticsEventTracker
import app.core.UserSessionHandler

internal abstract class ClientFactory {

    companion object {
        fun createClient(context: Context, userManager: UserSessionHandler): AnalyticsListener {
            return if (userManager.hasCurrentUser()) UserAnalyticsEventTracker(context, userManager) else AnalyticsEventTracker(context)
        }
    }
}
