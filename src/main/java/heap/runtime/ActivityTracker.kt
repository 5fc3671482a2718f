package heap.runtime

import android.app.Activity
import android.app.Application
import android.os.Bundle
import sdkerrors.SdkInternalLogger
import java.util.ArrayList

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Raised on every start and lowered on every stop, including stops caused by configuration
     * changes.
     */
    private var activityCount = 0
    private var isBackgrounded = false
    private var configurationChanging = false
    private val foregroundListeners: MutableList<ForegroundListener> = ArrayList()
    private val sessionListeners: MutableList<SessionListener> = ArrayList()

    // Runs the block unless the SDK is disabled; anything it throws is reported instead of propagated.
    private inline fun logErrors(block: () -> Unit) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                block()
            }
        } catch (death: ThreadDeath) {
            // ThreadDeath must keep propagating so a stopped thread actually ends; every other
            // throwable is only reported.
            throw death
        } catch (e: Throwable) {
            SdkInternalLogger.reportException(e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        logErrors { TrackingSuppressor.suppressAll() }

    override fun onActivityStarted(activity: Activity) =
        logErrors {
            // The flag is consumed by exactly one start: the start right after a
            // configuration-change stop reports a session start and leaves suppression untouched.
            val isConfigurationChange = configurationChanging
            configurationChanging = false

            when {
                !isConfigurationChange -> {
                    // With no activity started this is the first one, so tracking is only
                    // suppressed briefly. Otherwise another activity is still started: the
                    // suppression bit is pinned until a later stop clears it.
                    if (activityCount == 0) {
                        TrackingSuppressor.suppressAll()
                    } else {
                        TrackingSuppressor.enableSuppressionAll()
                        isBackgrounded = true
                        notifyForeground()
                    }
                }
                else -> notifySessionStart()
            }

            activityCount += 1
        }

    override fun onActivityResumed(activity: Activity) = logErrors { TrackingSuppressor.suppressAll() }

    override fun onActivityPaused(activity: Activity) = logErrors { TrackingSuppressor.suppressAll() }

    override fun onActivityStopped(activity: Activity) =
        logErrors {
            // The stop is still counted below; the flag also keeps the last-activity branch from
            // suppressing.
            if (activity.isChangingConfigurations) {
                configurationChanging = true
                notifySessionEnd()
            }

            when {
                // The final activity is stopping
                --activityCount == 0 -> {
                    // Suppress tracking if this isn't due to a configuration change
                    if (!configurationChanging) {
                        TrackingSuppressor.suppressAll()
                    }
                }
                // Reached only when other activities remain started and a start has pinned
                // suppression. This clears that bit and tells listeners once, because the flag is
                // reset.
                isBackgrounded -> {
                    // Allow tracking immediately on the next activity start event
                    TrackingSuppressor.disableSuppressionAll()
                    isBackgrounded = false
                    notifyBackground()
                }
            }
        }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        logErrors { TrackingSuppressor.suppressAll() }

    override fun onActivityDestroyed(activity: Activity) =
        logErrors { TrackingSuppressor.suppressAll() }

    private fun notifyBackground() {
        for (listener in foregroundListeners) {
            listener.onBackground()
        }
    }

    private fun notifyForeground() {
        for (listener in foregroundListeners) {
            listener.onForeground()
        }
    }

    private fun notifySessionStart() {
        for (listener in sessionListeners) {
            listener.onSessionStart()
        }
    }

    private fun notifySessionEnd() {
        for (listener in sessionListeners) {
            listener.onSessionEnd()
        }
    }

    /**
     * The specified listener will be called whenever one Activity starts while another is
     * still started, and again when a later stop follows such a start.
     */
    fun addForegroundListener(listener: ForegroundListener) {
        foregroundListeners.add(listener)
    }

    /**
     * The specified listener will be told of configuration changes: [SessionListener.onSessionEnd]
     * when a stopping activity is changing configurations, [SessionListener.onSessionStart] when
     * the next activity starts after that.
     */
    fun addSessionListener(listener: SessionListener) {
        sessionListeners.add(listener)
    }

    internal interface SessionListener {
        fun onSessionStart()

        fun onSessionEnd()
    }

    internal interface ForegroundListener {
        fun onForeground()

        fun onBackground()
    }

    companion object {
        /**
         * Shared instance. Both listener lists are plain ArrayLists that are only ever appended
         * to.
         */
        val instance = ActivityTracker()
    }
}
