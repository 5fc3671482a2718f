package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import java.util.Date

/**
 * Same arguments as the notifier, but the bridge is dropped.
 */
internal class ApplicationBackgroundStub(
    bridge: RuntimeBridge?,
    private val date: Date
) {
    // The bridge is never kept, so invoking always fails.
    suspend operator fun invoke() {
        // The date is never passed on before this throw.
        throw NullPointerException()
    }
}
