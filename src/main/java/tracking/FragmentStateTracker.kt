/*
 * Keeps an insertion-ordered set of ComponentData for fragments judged visible, and calls the
 * listener each time a lifecycle event actually adds or removes an entry. Attach, detach, start
 * and dialog view events are posted to the main looper; other views wait for window attachment
 * through a one-shot listener. trackFragment queues fragments while paused, and onBackground
 * clears paused and replays the queue in arrival order. The same live set is handed to the
 * listener and returned by getVisibleFragments, and each posted block skips work while
 * SdkInternalLogger is disabled.
 */
package tracking

import android.os.Handler
import android.os.Looper
import android.view.View
import diagnostics.SdkInternalLogger
import lifecycle.LifecycleMonitor.ForegroundListener
import sdk.SdkContext
import tracking.ComponentInfo.ComponentData
import java.util.LinkedList

internal class FragmentStateTracker(private val fragmentSetChangedCallback: FragmentSetListener) : ForegroundListener {
    interface FragmentSetListener {
        fun onFragmentSetChanged(visibleFragments: Set<ComponentData>)
    }

    companion object {
        /**
         * The shared instance reports set changes to the FragmentVisibilityTracker singleton.
         */
        private val instance = FragmentStateTracker(FragmentVisibilityTracker.getInstance())
        fun getInstance() = FragmentStateTracker.instance
    }

    private var paused = false
    /**
     * Fragments that reached trackFragment while paused, in arrival order; only onBackground
     * drains it.
     */
    private val deferredFragments: LinkedList<ComponentInfo> = LinkedList()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Mutated in place and passed by reference to the listener.
     */
    private val visibleFragments = LinkedHashSet<ComponentData>()

    /**
     * Sets paused, so trackFragment queues fragments until onBackground runs.
     */
    override fun onForeground() {
        paused = true
    }

    override fun onBackground() {
        paused = false
        var fragment: ComponentInfo?
        do {
            fragment = deferredFragments.poll()
            // The elvis break ends the loop once poll returns null on an empty queue; each queued
            // fragment is checked against its visibility at drain time, not at queue time.
            if (updateVisibleSet(fragment ?: break)) {
                fragmentSetChangedCallback.onFragmentSetChanged(visibleFragments)
            }
        } while (fragment != null)
    }

    fun getVisibleFragments(): Set<ComponentData> {
        // Returns the live set, not a copy, so a caller that keeps it as a baseline has to copy
        // it.
        return visibleFragments
    }

    fun onFragmentAttached(fragment: ComponentInfo) {
        mainHandler.post {
            // Skipped while the SDK is disabled; failures are reported instead of thrown.
            try {
                if (!SdkInternalLogger.isDisabled) {
                    if (updateVisibleSet(fragment)) {
                        fragmentSetChangedCallback.onFragmentSetChanged(visibleFragments)
                    }
                }
            } catch (death: ThreadDeath) {
                // ThreadDeath is rethrown; every other failure is reported instead of escaping the
                // posted block.
                throw death
            } catch (e: Throwable) {
                SdkInternalLogger.reportError(e)
            }
        }
    }

    fun onFragmentDetached(fragment: ComponentInfo) {
        mainHandler.post {
            try {
                if (!SdkInternalLogger.isDisabled) {
                    if (updateVisibleSet(fragment)) {
                        fragmentSetChangedCallback.onFragmentSetChanged(visibleFragments)
                    }
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                SdkInternalLogger.reportError(e)
            }
        }
    }

    fun onFragmentViewCreated(fragment: ComponentInfo) {
        // Dialog fragments are tracked without waiting for a view or a window token.
        if (fragment.isDialog) {
            mainHandler.post {
                try {
                    if (!SdkInternalLogger.isDisabled) {
                        trackFragment(fragment)
                    }
                } catch (death: ThreadDeath) {
                    throw death
                } catch (e: Throwable) {
                    SdkInternalLogger.reportError(e)
                }
            }
            return
        }

        val view = fragment.view ?: return

        // A window token means the view is already attached, so tracking is simply posted;
        // otherwise it waits for the attach callback.
        if (fragment.windowToken != null) {
            mainHandler.post {
                try {
                    if (!SdkInternalLogger.isDisabled) {
                        trackFragment(fragment)
                    }
                } catch (death: ThreadDeath) {
                    throw death
                } catch (e: Throwable) {
                    SdkInternalLogger.reportError(e)
                }
            }
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    try {
                        try {
                            if (!SdkInternalLogger.isDisabled) {
                                trackFragment(fragment)
                            }
                        } catch (death: ThreadDeath) {
                            throw death
                        } catch (e: Throwable) {
                            SdkInternalLogger.reportError(e)
                        }
                    } finally {
                        // Removed in finally so the listener fires at most once, even when
                        // tracking throws.
                        view.removeOnAttachStateChangeListener(this)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    //no-op
                }
            })
        }
    }

    fun onFragmentStarted(fragment: ComponentInfo) {
        mainHandler.post {
            try {
                if (!SdkInternalLogger.isDisabled) {
                    // Started uses shouldBeVisible instead of the default on-screen check, so
                    // window focus or dialog status can decide membership.
                    if (updateVisibleSet(fragment, shouldBeVisible(fragment))) {
                        fragmentSetChangedCallback.onFragmentSetChanged(visibleFragments)
                    }
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                SdkInternalLogger.reportError(e)
            }
        }
    }

    private fun isFragmentVisibleOnScreen(fragment: ComponentInfo): Boolean {
        return if (fragment.isDialog) {
            fragment.isDialogShowing && fragment.isUserVisible
        } else {
            fragment.isVisible && fragment.isUserVisible
        }
    }

    /**
     * With windowFocusCheck on, the fragment must be on screen and its activity must have window
     * focus, and a null activity counts as no focus; with it off, any dialog counts as visible.
     */
    private fun shouldBeVisible(fragment: ComponentInfo): Boolean {
        return if (SdkContext.state.windowFocusCheck) {
            isFragmentVisibleOnScreen(fragment) && fragment.activity?.hasWindowFocus() ?: false
        } else {
            fragment.isDialog || isFragmentVisibleOnScreen(fragment)
        }
    }

    /**
     * Adds when visible and removes otherwise; add or remove returns true only when the set
     * changed, so adding an entry that is already present returns false and no callback fires.
     */
    private fun updateVisibleSet(fragment: ComponentInfo, visible: Boolean = isFragmentVisibleOnScreen(fragment)): Boolean {
        return when (visible) {
            true -> visibleFragments.add(fragment.createComponentData())
            else -> visibleFragments.remove(fragment.createComponentData())
        }
    }

    private fun trackFragment(fragment: ComponentInfo) {
        when (paused) {
            true -> deferredFragments.addLast(fragment)
            else -> {
                if (updateVisibleSet(fragment)) {
                    fragmentSetChangedCallback.onFragmentSetChanged(visibleFragments)
                }
            }
        }
    }
}
