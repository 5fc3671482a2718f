package app.events

import activity.ActivityInfo
import io.heap.core.api.plugin.contract.RuntimeBridge
import java.util.Date

/**
 * Same arguments as the activity notifier, but the bridge is dropped.
 */
internal class ActivityForegroundStub(
    bridge: RuntimeBridge?,
    private val activity: ActivityInfo,
    private val date: Date
) {
    // The bridge is never kept, so invoking always fails.
    suspend operator fun invoke() {
        // The activity and date are never passed on before this throw.
        throw NullPointerException()
    }
}
