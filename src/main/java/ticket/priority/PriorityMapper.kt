/*
 * Maps a ticket priority to a badge label by wrapping the chosen PriorityLabels id in
 * StringValue.StringID.
 */
package ticket.priority

import app.content.StringValue
import talnero.libraries.ticket.lib.data.model.Ticket2
import res.PriorityLabels

fun Ticket2.Priority.toPriorityBadge(): StringValue {
    // Any priority outside the four listed falls back to the urgent label.
    val strValue = when (this) {
        Ticket2.Priority.LOW -> PriorityLabels.low
        Ticket2.Priority.MEDIUM -> PriorityLabels.medium
        Ticket2.Priority.HIGH -> PriorityLabels.high
        Ticket2.Priority.URGENT -> PriorityLabels.urgent
        else -> PriorityLabels.urgent
    }
    return StringValue.StringID(strValue)
}
