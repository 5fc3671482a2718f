package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge

/**
 * Same shape as the stopper, but the bridge is dropped.
 */
internal class RecordingStopStub(
    bridge: RuntimeBridge?
) {
    // The bridge is never kept, so invoking always fails.
    suspend operator fun invoke() {
        // Nothing is called on any source before this throw.
        throw NullPointerException()
    }
}
