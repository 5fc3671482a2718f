/*
 * Converts ticket API models into Ticket2 data models and fills gaps with defaults. Missing ids
 * become -1, missing text becomes empty, and missing flags become false, except isEditable, which
 * becomes true. Requester, responder and group are mapped by their own extension functions here.
 * Priority, urgency and impact strings go through private lookups that fall back to CUSTOM.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.ticket.lib.data.datasource.remote.model.RequesterApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketGroupApiModel
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.Ticket2Group
import talnero.libraries.ticket.lib.data.model.Ticket2Requester
import talnero.libraries.ticket.lib.data.model.Ticket2Status

internal fun TicketApiModel.toDataModel(): Ticket2 = Ticket2(
    id = id ?: -1L,
    subject = subject.orEmpty(),
    dueBy = dueBy?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    deleted = deleted ?: false,
    spam = spam ?: false,
    isEscalated = isEscalated ?: false,
    priority = priority.toPriority(),
    status = if (ticketStatus?.statusId != null) Ticket2Status(ticketStatus.statusId, ticketStatus.name.orEmpty())
            else status?.let { Ticket2Status(statusId = it, name = "") },
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    type = type.toTicketType(),
    humanDisplayId = humanDisplayId.orEmpty(),
    displayId = displayId.orEmpty(),
    closedAt = closedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    isEditable = isEditable ?: true,
    urgency = urgency.toUrgency(),
    impact = impact.toImpact(),
    requester = requester?.toDataModel(),
    responder = responder?.toDataModel(),
    group = group?.toDataModel(),
    workspaceId = workspaceId ?: -1L,
    isArchived = false
)

internal fun RequesterApiModel.toDataModel(): Ticket2Requester = Ticket2Requester(
    id = id ?: -1,
    name = name.orEmpty(),
    avatarUrl = avatarUrl,
    deleted = deleted ?: false,
    email = email.orEmpty()
)

/**
 * A group without an id maps to null, so the ticket then has no group even if a name was sent.
 */
internal fun TicketGroupApiModel.toDataModel(): Ticket2Group? = id?.let { Ticket2Group(id = it, name = name.orEmpty()) }

/**
 * Matches on each constant's value. Null or any unmatched string, including a custom one, falls
 * through to CUSTOM.
 */
private fun String?.toImpact(): Ticket2.Impact = when (this) {
    Ticket2.Impact.LOW.value -> Ticket2.Impact.LOW
    Ticket2.Impact.MEDIUM.value -> Ticket2.Impact.MEDIUM
    Ticket2.Impact.HIGH.value -> Ticket2.Impact.HIGH
    else -> Ticket2.Impact.CUSTOM
}

/**
 * The explicit CUSTOM branch gives the same result as the fallback.
 */
private fun String?.toPriority(): Ticket2.Priority = when (this) {
    Ticket2.Priority.LOW.value -> Ticket2.Priority.LOW
    Ticket2.Priority.MEDIUM.value -> Ticket2.Priority.MEDIUM
    Ticket2.Priority.HIGH.value -> Ticket2.Priority.HIGH
    Ticket2.Priority.URGENT.value -> Ticket2.Priority.URGENT
    Ticket2.Priority.CUSTOM.value -> Ticket2.Priority.CUSTOM
    else -> Ticket2.Priority.CUSTOM
}

private fun String?.toUrgency(): Ticket2.Urgency = when (this) {
    Ticket2.Urgency.LOW.value -> Ticket2.Urgency.LOW
    Ticket2.Urgency.MEDIUM.value -> Ticket2.Urgency.MEDIUM
    Ticket2.Urgency.HIGH.value -> Ticket2.Urgency.HIGH
    Ticket2.Urgency.CUSTOM.value -> Ticket2.Urgency.CUSTOM
    else -> Ticket2.Urgency.CUSTOM
}
