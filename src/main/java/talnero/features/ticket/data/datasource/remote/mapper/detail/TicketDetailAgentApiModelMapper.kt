/*
 * Turns the agent ticket-detail API response into a TicketDetailsAgent data model. The public
 * toDataModel is the single entry point: it copies plain fields, fills defaults for absent ones
 * and hands nested parts to the private helpers below. Those helpers convert summary status,
 * summary metadata and its user, numeric priority, urgency and impact codes, and ISO date-time
 * strings. Each nested helper returns null when its key field is missing, so a partial object
 * becomes null instead of raising an error.
 */
package talnero.features.ticket.data.datasource.remote.mapper.detail

import talnero.features.ticket.data.datasource.remote.model.response.detail.TicketDetailAgentTicketApiModel
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.detail.FreddyTicketDetectedLang
import talnero.features.ticket.data.model.detail.SummaryMeta
import talnero.features.ticket.data.model.detail.SummaryStatus
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.libraries.approval.lib.data.model.getApprovalStatus
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.model.Ticket2
import datetime.DateFormats
import datetime.DateTimeParser
import java.time.ZonedDateTime

/**
 * Returns null unless both id and displayId are present. Other gaps get defaults: empty strings,
 * false flags and empty lists, with null elements removed from list fields. createdAt falls back
 * to the current time when it is absent or cannot be parsed. isTicketSlaStatusType, isOnCallTicket
 * and isSubscription are always false, whatever the response contains.
 */
fun TicketDetailAgentTicketApiModel.toDataModel(): TicketDetailsAgent? {
    // The null check smart-casts id and displayId, so both can be passed as non-null arguments.
    return if (id != null && displayId != null) TicketDetailsAgent(
        id = id,
        displayId = displayId,
        humanDisplayId = humanDisplayId ?: "",
        createdAt = createdAt?.parseIsoDateTime() ?: ZonedDateTime.now(),
        responderId = responderId,
        groupId = groupId,
        type = TicketType.getTicketType(type ?: ""),
        description = description,
        descriptionText = descriptionText,
        subject = subject ?: "",
        workspaceId = workspaceId,
        status = status,
        source = source,
        priority = priority.toPriority(),
        urgency = urgency.toUrgency(),
        impact = impact.toImpact(),
        statusName = statusName,
        closedAt = stats?.closedAt?.parseIsoDateTime(),
        ticketRequester = requester?.toDataModel(),
        responderName = responderName,
        approvalStatus = approvalStatus?.let { getApprovalStatus(it) },
        fromEmail = fromEmail,
        ccEmails = ccEmails?.mapNotNull { it } ?: listOf(),
        replyCcEmails = replyCcEmails?.mapNotNull { it } ?: listOf(),
        ticketCcEmails = ticketCcEmails?.mapNotNull { it } ?: listOf(),
        fwdEmails = fwdEmails?.mapNotNull { it } ?: listOf(),
        toEmails = toEmails?.mapNotNull { it } ?: listOf(),
        assocAssetId = assocAssetId,
        attachments = attachments?.mapNotNull { it?.toDataModel() } ?: listOf(),
        cloudAttachment = cloudFiles?.mapNotNull { it?.toDataModel() } ?: listOf(),
        customFields = customFields,
        departmentName = departmentName,
        departmentId = departmentId,
        category = category,
        subCategory = subCategory,
        itemCategory = itemCategory,
        dueBy = dueBy?.parseIsoDateTime(),
        frDueBy = frDueBy?.parseIsoDateTime(),
        spam = spam ?: false,
        deleted = deleted ?: false,
        archived = archived ?: false,
        isEditable = isEditable ?: false,
        acknowledgedById = acknowledgedById,
        tags = tags?.mapNotNull { it?.name } ?: listOf(),
        publicUrl = publicUrl,
        isTicketSlaStatusType = false,
        isOnCallTicket = false,
        isSubscription = false,
        resolutionNotes = resolutionNotes?.toDataModel(),
        totalTimeSpent = totalTimeSpent,
        timerActiveAgents = timerActiveAgents ?: emptyList(),
        plannedStartDate = plannedStartDate?.parseIsoDateTime(),
        plannedEndDate = plannedEndDate?.parseIsoDateTime(),
        plannedEffort = plannedEffort,
        slaStoppedSince = stats?.stoppedSince?.parseIsoDateTime(),
        summary = summary,
        summaryStatus = summaryStatus?.toDataModel(),
        summaryMeta = summaryMeta?.toDataModel(),
        freddyTicketDetectedLang = FreddyTicketDetectedLang(
            ticketLang = ticketLang,
            summaryLang = summaryLang,
            resolutionLang = resolutionLang,
        ),
    ) else null
}

/**
 * A status without an id is dropped, so summaryStatus becomes null.
 */
private fun TicketDetailAgentTicketApiModel.SummaryStatus.toDataModel(): SummaryStatus? =
    id?.let { SummaryStatus(it, name) }

/**
 * Metadata without createdAt is dropped, so summaryMeta becomes null. updatedAt and updatedBy stay
 * optional, and outdated defaults to false.
 */
private fun TicketDetailAgentTicketApiModel.SummaryMeta.toDataModel(): SummaryMeta? {
    createdAt ?: return null

    // createdAt and updatedAt are both parsed with this same ISO format.
    val format = DateFormats.ISO_DATE_TIME_FORMAT
    return SummaryMeta(
        createdAt = DateTimeParser.parse(createdAt, format),
        updatedAt = updatedAt?.let { DateTimeParser.parse(it, format) },
        outdated = outdated ?: false,
        updatedBy = updatedBy?.toDataModel()
    )
}

/**
 * A user without an id is dropped, so updatedBy becomes null.
 */
private fun TicketDetailAgentTicketApiModel.UserApiModel.toDataModel(): SummaryMeta.User? {
    id ?: return null

    return SummaryMeta.User(
        id = id,
        name = name,
        email = email,
    )
}

/**
 * The code is converted to text and compared with each enum's value string. For example, 3 becomes
 * "3", which picks the first entry whose value is "3". A null receiver becomes the text "null".
 * Anything that matches no entry maps to CUSTOM.
 */
private fun Int?.toPriority(): Ticket2.Priority {
    return when (this.toString()) {
        Ticket2.Priority.LOW.value -> Ticket2.Priority.LOW
        Ticket2.Priority.MEDIUM.value -> Ticket2.Priority.MEDIUM
        Ticket2.Priority.HIGH.value -> Ticket2.Priority.HIGH
        Ticket2.Priority.URGENT.value -> Ticket2.Priority.URGENT
        Ticket2.Priority.CUSTOM.value -> Ticket2.Priority.CUSTOM
        else -> Ticket2.Priority.CUSTOM
    }
}

/**
 * Uses the same text-matching approach as toPriority, but there is no URGENT entry. Unmatched
 * codes fall back to CUSTOM.
 */
private fun Int?.toUrgency(): Ticket2.Urgency {
    return when (this.toString()) {
        Ticket2.Urgency.LOW.value -> Ticket2.Urgency.LOW
        Ticket2.Urgency.MEDIUM.value -> Ticket2.Urgency.MEDIUM
        Ticket2.Urgency.HIGH.value -> Ticket2.Urgency.HIGH
        Ticket2.Urgency.CUSTOM.value -> Ticket2.Urgency.CUSTOM
        else -> Ticket2.Urgency.CUSTOM
    }
}

/**
 * Only LOW, MEDIUM and HIGH are matched by name. Every other code, including null, becomes CUSTOM.
 */
private fun Int?.toImpact(): Ticket2.Impact {
    return when (this.toString()) {
        Ticket2.Impact.LOW.value -> Ticket2.Impact.LOW
        Ticket2.Impact.MEDIUM.value -> Ticket2.Impact.MEDIUM
        Ticket2.Impact.HIGH.value -> Ticket2.Impact.HIGH
        else -> Ticket2.Impact.CUSTOM
    }
}

/**
 * All date fields go through this helper. Its nullable result lets callers either keep null or
 * supply a fallback, as createdAt does.
 */
private fun String.parseIsoDateTime(): ZonedDateTime? =
    DateTimeParser.parse(this, DateFormats.ISO_DATE_TIME_FORMAT)
