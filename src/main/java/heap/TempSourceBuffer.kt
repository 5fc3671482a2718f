/*
 * Queues source registrations so they can be applied to a Tracker later. add records an entry, and
 * flush replays every entry in insertion order against the tracker and then empties the queue.
 */
package heap

import activity.Tracker
import io.heap.core.api.plugin.contract.Source
import java.util.ArrayList
import java.util.Date

internal class TempSourceBuffer {
    private val pending: MutableList<Pair<QueueOp, Any>> = ArrayList()

    fun add(source: Source, isDefault: Boolean, timestamp: Date) {
        pending.add(
            QueueOp.ADD to TempSource(source, isDefault, timestamp)
        )
    }

    fun flush(heapApi: Tracker) {
        for (r in pending) {
            when (r.first) {
                QueueOp.ADD -> {
                    // An entry whose payload has the wrong type is skipped instead of failing the
                    // whole flush.
                    val (source, isDefault, timestamp) = r.second as? TempSource ?: continue
                    heapApi.addSource(source, isDefault, timestamp)
                }

                QueueOp.REMOVE -> {
                    val sourceName = r.second as? String ?: continue
                    heapApi.removeSource(sourceName)
                }
            }
        }

        pending.clear()
    }

    private enum class QueueOp {
        ADD,
        REMOVE,
    }

    private data class TempSource(val source: Source, val isDefault: Boolean, val timestamp: Date)
}
