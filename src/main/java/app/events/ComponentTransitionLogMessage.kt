/*
 * Builds the debug log text for a committed component transition message, and only when invoked.
 */
package app.events

import io.heap.core.common.proto.TrackProtos

internal class ComponentTransitionLogMessage(
  private val message: TrackProtos.Message
) : () -> String {
  override fun invoke(): String {
    return "Committed component transition event message:\n ${message.toString()}"
  }
}
