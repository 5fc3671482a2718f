/*
 * Tells one source that a session has started. If an activity is current, it then also reports
 * that activity as foregrounded to the same source with the same date.
 */
package app.events

import io.heap.core.api.plugin.contract.Source
import io.heap.core.common.proto.TrackProtos.SessionInfo
import java.util.Date
import lifecycle.ActivityTracker
import lifecycle.SessionSettings
import app.logging.Logger2

/**
 * This class represents the logic capable of notifying a single [Source]
 * about a new session.
 */
internal class SessionStartNotifier(
    private val entry: Map.Entry<String, Source>,
    private val sessionInfo: SessionInfo,
    private val date: Date
) {

    suspend operator fun invoke() {
        // The foreground flag is read from SessionSettings when this runs, not when the notifier
        // is built.
        entry.value.onSessionStart(sessionInfo.id, date, SessionSettings.isForeground())
        Logger2.log("Source ${entry.key} has completed all work related to session initialization.")
        // With no current activity, the source receives only the session start.
        ActivityTracker.currentActivity()?.run {
            entry.value.onActivityForegrounded(this, date)
        }
    }
}
