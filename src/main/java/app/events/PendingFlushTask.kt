/*
 * Packs a component-transition send into a no-argument function, so it can be queued and run later
 * with the arguments fixed at construction.
 */
package app.events

import state.UpdateResults
import java.util.Date

/**
 * Calls [RecordingController.sendComponentTransition] with the captured arguments.
 */
internal class PendingFlushTask(
    private val controller: RecordingController,
    private val results: UpdateResults,
    private val date: Date,
    private val values: Map<*, *>,
    private val list: List<*>
) : () -> Unit {
    /**
     * Every call sends again, so invoking twice sends the same transition twice.
     */
    override fun invoke() {
        controller.sendComponentTransition(results, date, values, list)
    }
}
