package app.events

import io.heap.core.api.plugin.contract.Source
import state.ConsentState

/**
 * This class represents the logic capable of calling [Source.onStartRecording].
 */
internal class RecordingStarter(
    private val entry: Map.Entry<String, Source>,
    private val state: ConsentState
) {

    /**
     * Options are read from the state at invocation, not at construction.
     */
    suspend operator fun invoke() {
        entry.value.onStartRecording(state.options)
    }
}
