/*
 * Converts a related-ticket API model into a Ticket2. The ticket is dropped when id or
 * humanDisplayId is missing, and other gaps are filled with empty strings, false, 0 or CUSTOM.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import datetime.DateFormats
import datetime.DateTimeParser

import talnero.features.ticket.data.datasource.remote.model.response.RelatedTicketApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toTicketType
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.Ticket2Requester
import talnero.libraries.ticket.lib.data.model.Ticket2Status

fun RelatedTicketApiModel.toDataModel(): Ticket2? {
    // The positional null and false arguments fill Ticket2 parameters by their position, so
    // reordering that constructor's parameters changes what they set. displayId is the numeric id
    // as text.
    return if (id == null || humanDisplayId == null) null else Ticket2(
        id = id,
        subject = subject.orEmpty(),
        dueBy = dueBy?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
        deleted = deleted ?: false,
        spam = spam ?: false,
        isEscalated = isescalated ?: false,
        priority = toPriority(priority?.id.toString()),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        type = ticketType.toTicketType(),
        humanDisplayId = humanDisplayId,
        displayId = id.toString(),
        null,
        false,
        urgency = Ticket2.Urgency.CUSTOM,
        impact = Ticket2.Impact.CUSTOM,
        status = status?.toDataModel(),
        requester = requester?.toDataModel(),
        null,
        null,
        workspaceId = workspaceId ?: 0,
        isArchived = archived
    )
}

/**
 * A requester or status without an id becomes null rather than an object with blank fields.
 */
private fun RelatedTicketApiModel.Requester.toDataModel(): Ticket2Requester? {
    return if (id == null) null else Ticket2Requester(
        id = id,
        name = name ?: "",
        null,
        false,
        email = email ?: "",
    )
}

private fun RelatedTicketApiModel.Status.toDataModel(): Ticket2Status? {
    return if (id == null) null else Ticket2Status(
        statusId = id,
        name = name ?: "",
    )
}

/**
 * A missing priority gives the text "null" from toString and, like any unmatched id, falls to
 * CUSTOM. An id of 3 matches only if some Priority value is the string "3".
 */
private fun toPriority(priority: String) = when (priority) {
    Ticket2.Priority.LOW.value -> Ticket2.Priority.LOW
    Ticket2.Priority.MEDIUM.value -> Ticket2.Priority.MEDIUM
    Ticket2.Priority.HIGH.value -> Ticket2.Priority.HIGH
    Ticket2.Priority.URGENT.value -> Ticket2.Priority.URGENT
    Ticket2.Priority.CUSTOM.value -> Ticket2.Priority.CUSTOM
    else -> Ticket2.Priority.CUSTOM
}
