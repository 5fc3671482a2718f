/*
 * Bridges the app's analytics source to a replaceable AnalyticsTracker. Construction refreshes the
 * session when none is active and registers this object as a listener; each event name is then
 * forwarded as a screen name.
 */
package app.analytics.tracking

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.core.UserManager
import com.talnero.helpdesk.app.TalneRoApp
import events.AnalyticsListener

class AnalyticsEventTracker constructor(
    private val context: Context,
    private val userManager: UserManager,
) : AnalyticsListener {

    private var eventListener: AnalyticsTracker? = null

    init {
        if (!userManager.hasActiveSession()) {
            userManager.refreshSession()
        }
        if (TalneRoApp.from(context).analytics() != null) {
            TalneRoApp.from(context).analytics().registerListener(this)
        }
    }

    /**
     * Events that arrive while no tracker is set are dropped.
     */
    override fun trackEvent(eventName: String) = eventListener?.setScreenName(eventName) ?: Unit

    fun setEventListener(listener: AnalyticsTracker?) {
        eventListener = listener
    }
}
