package heap.runtime

import android.os.Handler
import android.os.Looper
import android.view.View

internal object TrackingSuppressor {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only true is ever stored; a missing key counts as not suppressed.
     */
    private val suppressedKinds: MutableMap<ActionType, Boolean> = mutableMapOf()
    private val suppressedViews: MutableMap<View, Boolean> = mutableMapOf()
    private var allSuppressed = false

    /**
     * While allSuppressed is set, the ALL entry must survive refreshes; it is cleared only after
     * disableSuppressionAll.
     */
    private fun clearKindsIfNotAll() {
        if (!allSuppressed) {
            suppressedKinds.clear()
        }
    }

    /**
     * Lifts the temporary suppression of event kinds once the main thread gets to it.
     */
    private val refreshRunnable: Runnable = Runnable {
        clearKindsIfNotAll()
        suppressedViews.clear()
    }

    /**
     * Are all events currently disabled?
     */
    fun isSuppressedAll(): Boolean {
        return isSuppressed(ActionType.ALL)
    }

    /**
     * Is tracking currently disabled for this view?
     */
    fun isViewSuppressed(view: View): Boolean {
        // The refresh clears suppressedViews, so a view stays suppressed only until it runs.
        return isSuppressedAll() || suppressedViews[view] ?: false
    }

    /**
     * Is the specified kind of event currently disabled?
     */
    fun isSuppressed(kind: ActionType): Boolean {
        // An ALL entry suppresses every kind.
        return suppressedKinds[ActionType.ALL] ?: false || suppressedKinds[kind] ?: false
    }

    /**
     * Turn on the disabled bit for all events.
     */
    fun enableSuppressionAll() {
        allSuppressed = true
        suppressedKinds[ActionType.ALL] = true
    }

    /**
     * Turn off the disabled bit for all events.
     */
    fun disableSuppressionAll() {
        allSuppressed = false
        // Clears every kind immediately, including temporary ones not yet refreshed.
        clearKindsIfNotAll()
    }

    /**
     * Disable tracking of all events temporarily.
     */
    fun suppressAll() {
        suppress(ActionType.ALL)
    }

    /**
     * Disable tracking all usages of this view.
     */
    fun suppressView(view: View) {
        suppressedViews[view] = true
        mainHandler.postAtFrontOfQueue(refreshRunnable)
    }

    /**
     * Disable tracking of the specified kind temporarily.
     */
    fun suppress(kind: ActionType) {
        suppressedKinds[kind] = true
        mainHandler.postAtFrontOfQueue(refreshRunnable)
    }
}
