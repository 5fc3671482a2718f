/*
 * Maps a ticket type string to its TicketType by matching each constant's value. A null or unknown
 * string falls back to INCIDENT.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper

import talnero.libraries.ticket.lib.data.model.TicketType

internal fun String?.toTicketType(): TicketType = when (this) {
    TicketType.INCIDENT.value -> TicketType.INCIDENT
    TicketType.SR.value -> TicketType.SR
    TicketType.QUERY.value -> TicketType.QUERY
    TicketType.CASE.value -> TicketType.CASE
    TicketType.ISSUE.value -> TicketType.ISSUE
    TicketType.REQUEST.value -> TicketType.REQUEST
    else -> TicketType.INCIDENT
}
