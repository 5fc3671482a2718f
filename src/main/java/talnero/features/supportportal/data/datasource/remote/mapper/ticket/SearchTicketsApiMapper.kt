/*
 * Maps a ticket search result to SupportSearchTicket and returns null when the id or the human
 * display id is missing. The creation time string is parsed as an ISO date-time, and the other
 * fields pass through unchanged.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket

import datetime.DateFormats
import datetime.DateTimeParser

import talnero.features.supportportal.data.datasource.remote.model.ticket.SearchTicketResponse
import talnero.features.supportportal.data.model.ticket.SupportSearchTicket

fun SearchTicketResponse.SearchTicketApiModel.toDataModel(): SupportSearchTicket? {
    // If either identifier is missing, the whole ticket is discarded, so callers must handle null.
    val id = this.id ?: return null
    val humanDisplayId = this.humanDisplayId ?: return null
    // A missing creation time leaves createdAt null.
    val createdAt = this.createdAt?.let { createdAtString ->
        DateTimeParser.parse(
            dateTimeString = createdAtString,
            formatter = DateFormats.ISO_DATE_TIME_FORMAT
        )
    }

    return SupportSearchTicket(
        id = id,
        humanDisplayId = humanDisplayId,
        agentName = agentName,
        createdAt = createdAt,
        requesterStatusName = requesterStatusName,
        status = status,
        subject = subject
    )
}
