/*
 * Holds one source, activity and date so that the source's activity-foregrounded callback can run
 * later as a suspend call.
 */
package app.events

import activity.ActivityInfo
import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal class ActivityForegroundNotifier(
    private val source: Source,
    private val activity: ActivityInfo,
    private val date: Date
) {
    suspend operator fun invoke() {
        source.onActivityForegrounded(activity, date)
    }
}
