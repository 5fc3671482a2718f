/*
 * Takes the same session inputs as SessionStartNotifier but discards the bridge. Invoking it reads
 * the session ID and the foreground flag and then throws.
 */
package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.common.proto.TrackProtos.SessionInfo
import java.util.Date
import lifecycle.SessionSettings

internal class SessionStartStub(
    bridge: RuntimeBridge?,
    private val sessionInfo: SessionInfo,
    private val date: Date
) {
    // The bridge is never kept, so invoking always fails.
    suspend operator fun invoke() {
        sessionInfo.id
        SessionSettings.isForeground()
        // Callers must expect this NullPointerException on every invocation.
        throw NullPointerException()
    }
}
