/*
 * Watches activity resumes and, after each non-splash resume, waits on a short-lived background
 * thread for an update listener, asks it whether an update is available, and then either
 * unregisters itself or posts the listener's startUpdate to the main thread. Listeners queued by
 * addListener stay in the deque after being read. The updateRequested flag, checked and set under
 * the watcher's lock, lets the update start at most once.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import app.remoteconfig.AppUpdateManager
import com.talnero.helpdesk.ui.login.activity.SplashActivity
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class ActivityUpdateWatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Set on the background update thread at each non-splash resume; because it is lateinit,
     * reading it before the first such resume throws.
     */
    lateinit var currentResumedActivity: Activity
        private set

    /**
     * Becomes true when the first update is scheduled; after that, a flexible update unregisters
     * the watcher and a forced one calls attachLifecycle instead of starting again.
     */
    private var updateRequested = false

    interface UpdateListener {
        fun getUpdateAvailability(): AppUpdateManager.UpdateAvailability
        fun attachLifecycle(activityUpdateWatcher: ActivityUpdateWatcher)
        fun startUpdate(activity: Activity)
    }

    private val pendingListeners: LinkedBlockingDeque<UpdateListener> = LinkedBlockingDeque()

    fun addListener(updateListener: UpdateListener) {
        pendingListeners.addFirst(updateListener)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // this is needed to stop showing updates over splash screen
        if (SplashActivity::class.java.simpleName != activity.javaClass.simpleName) {
            // Each qualifying resume gets its own thread, since the wait below can block for up to
            // 8 seconds; quitSafely ends the thread after the posted work finishes.
            val handlerThread = HandlerThread("Update-Handler-Thread")
            handlerThread.start()
            Handler(handlerThread.looper).post(Runnable {
                awaitAndHandleUpdate(
                    activity
                )
                handlerThread.quitSafely()
            })
        }
    }

    private fun awaitAndHandleUpdate(activity: Activity) {
        this.currentResumedActivity = activity
        val handler = Handler(currentResumedActivity.mainLooper)

        try {
            // Returns null after 8 seconds with no listener, and then nothing happens until the
            // next resume; a listener that is found goes straight back into the deque so later
            // resumes find it too.
            val updateListener = pendingListeners.pollFirst(8, TimeUnit.SECONDS)
            if (updateListener != null) {
                pendingListeners.addFirst(updateListener)
                val updateAvailability = updateListener.getUpdateAvailability()
                // Two resumes can run on separate handler threads at once, so the flag check and
                // scheduling are serialised here.
                synchronized(this) { when (updateAvailability) {
                    AppUpdateManager.UpdateAvailability.UPDATE_NOT_REQUIRED ->
                        activity.application.unregisterActivityLifecycleCallbacks(this)

                    AppUpdateManager.UpdateAvailability.FLEXIBLE_UPDATE -> {
                        if (updateRequested) {
                            activity.application.unregisterActivityLifecycleCallbacks(this)
                        }else scheduleUpdate(activity, updateListener, handler)
                    }

                    AppUpdateManager.UpdateAvailability.FORCED_UPDATE -> {
                        if (updateRequested) {
                            updateListener.attachLifecycle(this)
                        }else scheduleUpdate(activity, updateListener, handler)
                    }

                } }
            }
        } catch (e: Throwable) {
            // Any failure, such as an interrupted wait or a listener that throws, stops all
            // further watching.
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    private fun scheduleUpdate(
        activity: Activity,
        updateListener: UpdateListener,
        handler: Handler
    ) {
        updateRequested = true
        handler.post(Runnable {
            runUpdateIfActive(activity, updateListener)
        })
    }

    private fun runUpdateIfActive(activity: Activity, it: UpdateListener) {
        // The activity may have finished during the wait, and the update is then not started on
        // it.
        if (!activity.isFinishing && !activity.isDestroyed) {
            it.startUpdate(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
