/*
 * Captures a source and a date so that the source's application-foregrounded callback can run
 * later from a coroutine.
 */
package app.events

import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal class ApplicationForegroundNotifier(
    private val source: Source,
    private val date: Date
) {
    suspend operator fun invoke() {
        source.onApplicationForegrounded(date)
    }
}
