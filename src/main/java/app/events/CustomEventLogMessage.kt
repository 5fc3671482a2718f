/*
 * Produces the debug log text for a committed custom event message on demand.
 */
package app.events

import io.heap.core.common.proto.TrackProtos

internal class CustomEventLogMessage(
  private val message: TrackProtos.Message
) : () -> String {
  override fun invoke(): String {
    return "Committed custom event message:\n ${message.toString()}"
  }
}
