package talnero.features.ticket.data.datasource.remote.mapper.detail

import datetime.DateFormats
import datetime.DateTimeParser

import talnero.features.ticket.data.datasource.remote.model.response.detail.TicketDetailAgentTicketApiModel
import talnero.features.ticket.data.model.detail.ResolutionNotes

import java.time.ZonedDateTime

/**
 * A missing createdAt or updatedAt becomes the time of mapping rather than null, and a missing
 * user gives an empty userName.
 */
fun TicketDetailAgentTicketApiModel.ResolutionNotesApiModel.toDataModel(): ResolutionNotes {
    return ResolutionNotes(
        notesHtml = notesHtml.orEmpty(),
        createdAt = createdAt?.let { DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT) } ?: ZonedDateTime.now(),
        updatedAt = updatedAt?.let { DateTimeParser.parseZonedDateTime(it, DateFormats.ISO_DATE_TIME_FORMAT) } ?: ZonedDateTime.now(),
        userName = user?.name.orEmpty()
    )
}
