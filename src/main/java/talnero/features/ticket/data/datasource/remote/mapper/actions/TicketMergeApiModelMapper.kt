/*
 * Turns a merge-candidate ticket from the remote API into the data-layer TicketMerge2, or returns
 * null when the record cannot be identified.
 */
package talnero.features.ticket.data.datasource.remote.mapper.actions

import talnero.features.ticket.data.datasource.remote.model.response.action.TicketMergeApiModel
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.actions.TicketMerge2
import datetime.DateFormats
import datetime.DateTimeParser

/**
 * Both id and displayId must be non-null, or the whole result is null. Subject, ticket type text
 * and requester fall back to empty strings, and createdAt stays null when absent.
 */
fun TicketMergeApiModel.toDataModel(): TicketMerge2? =
    id?.let { id ->
        displayId?.let { displayId ->
            TicketMerge2(
                id = id,
                displayId = displayId,
                subject = this.subject.orEmpty(),
                ticketType = TicketType.getTicketType(this.ticketType.orEmpty()),
                createdAt = this.createdAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
                requesterName = this.requesterName.orEmpty()
            )
        }
    }
