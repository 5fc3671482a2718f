package app.events

import io.heap.core.api.plugin.contract.Source

/**
 * This class represents the logic capable of calling [Source.onStopRecording].
 */
internal class RecordingStopper(
    private val entry: Map.Entry<String, Source>
) {

    /**
     * Only the entry's source is used; its key is ignored.
     */
    suspend operator fun invoke() {
        entry.value.onStopRecording()
    }
}
