/*
 * Debounces fragment set changes and turns them into visibility transitions. Each change restarts
 * a 100 ms timer; when it fires, dispatchVisibilityChanges compares the last dispatched snapshot
 * with the tracker's current set and reports the entries that appeared or disappeared. Session end
 * and start move configChangeState, which decides which entries lose their fragmentHash before the
 * comparison.
 */
package tracking

import android.os.Handler
import android.os.Looper
import diagnostics.SdkInternalLogger
import lifecycle.LifecycleMonitor.SessionListener
import tracking.ComponentInfo.ComponentData
import tracking.FragmentStateTracker.FragmentSetListener

internal class FragmentVisibilityTracker: FragmentSetListener, SessionListener {
    companion object {
        private val instance = FragmentVisibilityTracker()
        fun getInstance() = FragmentVisibilityTracker.instance
    }

    private enum class ConfigChangeState {
        NO_CONFIG_CHANGE_DETECTED,
        CONFIG_CHANGE_STARTED,
        CONFIG_CHANGE_COMPLETED
    }

    /**
     * The same Runnable instance is used every time, so removeCallbacks can cancel the pending
     * one.
     */
    private val pendingUpdate = Runnable { dispatchVisibilityChanges() }
    /**
     * Copy of the visible set taken at the last dispatch; it stays empty until the first dispatch.
     */
    private var pendingFragments: Set<ComponentData> = LinkedHashSet()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var configChangeState: ConfigChangeState = ConfigChangeState.NO_CONFIG_CHANGE_DETECTED

    override fun onFragmentSetChanged(visibleFragments: Set<ComponentData>) {
        // Cancel then repost, so a burst of changes yields a single dispatch 100 ms after the last
        // one.
        mainHandler.removeCallbacks(pendingUpdate)
        mainHandler.postDelayed(pendingUpdate, 100)
    }

    override fun onSessionEnd() {
        configChangeState = ConfigChangeState.CONFIG_CHANGE_STARTED
    }

    override fun onSessionStart() {
        configChangeState = ConfigChangeState.CONFIG_CHANGE_COMPLETED
    }

    /**
     * After a completed config change every entry has fragmentHash zeroed; otherwise only tagged
     * entries do, so entries that differ only in that hash compare equal. Example: untagged A with
     * hash 5 before and hash 9 after stay distinct and are reported, but after onSessionStart both
     * become A with hash 0 and match. The results are sorted by nodeInfo.key.
     */
    private fun applyConfigChangeState(input: Set<ComponentData>): List<ComponentData> {
        return input.map {
            when(configChangeState) {
                ConfigChangeState.CONFIG_CHANGE_COMPLETED -> it.copy(fragmentHash = 0)
                else -> when (it.tag) {
                    null -> it
                    else -> it.copy(fragmentHash = 0)
                }
            }
        }.sortedWith(FragmentOrderComparator())
    }

    private fun dispatchVisibilityChanges() {
        // Skipped while the SDK is disabled; failures are reported instead of thrown.
        try {
            if (!SdkInternalLogger.isDisabled) {
                val currentData = applyConfigChangeState(pendingFragments)
                val updatedData = applyConfigChangeState(FragmentStateTracker.getInstance().getVisibleFragments())

                // Each list difference removes one matching occurrence per element: removed is
                // previous minus current, and added is current minus previous.
                val removedTags = currentData.toMutableList().run {
                    updatedData.forEach { remove(it) }
                    this
                }

                val addedTags = updatedData.toMutableList().run {
                    currentData.forEach { remove(it) }
                    this
                }

                if (removedTags.isNotEmpty() || addedTags.isNotEmpty()) {
                    ComponentTransitionTracker.reportTransition(addedTags.map { it.nodeInfo }, removedTags.map { it.nodeInfo })
                }

                // A completed state applies to a single dispatch only.
                if (configChangeState == ConfigChangeState.CONFIG_CHANGE_COMPLETED) {
                    configChangeState = ConfigChangeState.NO_CONFIG_CHANGE_DETECTED
                }

                // Copied because the tracker's set is live and would otherwise shift this
                // baseline.
                pendingFragments = LinkedHashSet<ComponentData>(FragmentStateTracker.getInstance().getVisibleFragments())
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            SdkInternalLogger.reportError(e)
        }

    }

    private class FragmentOrderComparator: Comparator<ComponentData> {
        override fun compare(o1: ComponentData, o2: ComponentData): Int {
            return compareValues(o1.nodeInfo.key, o2.nodeInfo.key)
        }
    }
}
