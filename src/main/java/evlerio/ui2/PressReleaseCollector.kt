/*
 * Turns a stream of Compose interactions into click callbacks.
 */
package evlerio.ui2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class PressReleaseCollector(
    private val onClick: () -> Unit
) : FlowCollector<Interaction> {
    /**
     * Only Release calls onClick, so Press and Cancel events never count as clicks.
     */
    override suspend fun emit(value: Interaction) = when (value) {
        is PressInteraction.Release -> onClick()
        else -> {}
    }

}
