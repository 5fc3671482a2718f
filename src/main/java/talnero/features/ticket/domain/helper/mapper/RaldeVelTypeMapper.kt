/*
 * Converts TicketType2 into this feature's TicketType. The when has no else, so a new TicketType2
 * constant must be mapped before this compiles.
 */
package talnero.features.ticket.domain.helper.mapper

import app.ticket.TicketType2
import talnero.features.ticket.data.model.TicketType

fun TicketType2.toTicketType(): TicketType {
    return when (this) {
        TicketType2.INCIDENT -> TicketType.INCIDENT
        // Two names change here: SR becomes SERVICE_REQUEST and CASE_FS becomes CASE.
        TicketType2.SR -> TicketType.SERVICE_REQUEST
        TicketType2.CASE_FS -> TicketType.CASE
        TicketType2.QUERY -> TicketType.QUERY
        TicketType2.ISSUE -> TicketType.ISSUE
        TicketType2.REQUEST -> TicketType.REQUEST
    }
}
