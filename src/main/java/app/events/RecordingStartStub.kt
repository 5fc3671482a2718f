package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import state.ConsentState

/**
 * Same arguments as the starter, but the bridge is dropped.
 */
internal class RecordingStartStub(
    bridge: RuntimeBridge?,
    private val state: ConsentState
) {
    // The bridge is never kept, so invoking always fails.
    suspend operator fun invoke() {
        // The options getter still runs before the throw.
        state.options
        throw NullPointerException()
    }
}
