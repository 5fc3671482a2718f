/*
 * Passes each tracked event name to an injected AnalyticsTracker as its screen name, creating the
 * app component first when none exists.
 */
package app.analytics

import android.content.Context
import app.analytics2.AnalyticsTracker
import com.talnero.helpdesk.app.TalneRoApp
import javax.inject.Inject
import tracking.AnalyticsListener

class AnalyticsEventTracker(private val context: Context): AnalyticsListener {

    /**
     * Injection must finish before track runs, because reading the lateinit analytics field
     * earlier throws.
     */
    init {
        if (TalneRoApp.getApp(context).getAppComponent() == null) {
            TalneRoApp.getApp(context).initAppComponent()
        }
        TalneRoApp.getApp(context).getAppComponent().inject(this)
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun track(eventName: String) {
        analytics.setScreenName(eventName)
    }

}
