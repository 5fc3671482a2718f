/*
 * Builds template details from an API template, taking nearly every field from its nested
 * templateData, and returns null when the template has no id. A null templateData still yields
 * details with the id and name, false flags and empty lists. The private helpers at the end match
 * numeric priority, urgency and impact codes to Ticket2 enums by their string value.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form

import talnero.features.ticket.data.datasource.remote.model.response.form.TicketTemplateApiModel
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.form.TicketTemplateDetails
import talnero.libraries.approval.lib.data.model.getApprovalStatus
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.model.Ticket2

import datetime.DateFormats
import datetime.parse

fun TicketTemplateApiModel.toDataModel(): TicketTemplateDetails? {
    // Date strings are parsed with the ISO date-time format, and the four boolean flags default to
    // false when absent.
    return id?.let { id ->
        TicketTemplateDetails(
            templateId = id,
            templateName = name,
            subject = templateData?.subject,
            groupId = templateData?.groupId,
            departmentId = templateData?.departmentId,
            category = templateData?.category,
            subCategory = templateData?.subCategory,
            itemCategory = templateData?.itemCategory,
            requesterId = templateData?.requesterId,
            responderId = templateData?.responderId,
            dueBy = templateData?.dueBy?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            frEscalated = templateData?.frEscalated ?: false,
            deleted = templateData?.deleted ?: false,
            spam = templateData?.spam ?: false,
            isEscalated = templateData?.isEscalated ?: false,
            frDueBy = templateData?.frDueBy?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            status = templateData?.status,
            source = templateData?.source,
            priority = templateData?.priority?.toPriority(),
            urgency = templateData?.urgency?.toUrgency(),
            impact = templateData?.impact?.toImpact(),
            type = templateData?.type?.let { TicketType.getTicketType(it) },
            description = templateData?.description,
            descriptionText = templateData?.descriptionText,
            approvalStatus = templateData?.approvalStatus?.let { getApprovalStatus(it) },
            approvalStatusName = templateData?.approvalStatusName,
            createdBy = templateData?.createdBy,
            customFields = templateData?.customFields,
            attachments = templateData?.attachments?.mapNotNull {
                // Null entries, and any entry whose mapping yields null, are dropped, and a
                // missing list becomes empty.
                it?.toDataModel()
            } ?: emptyList(),
            cloudFiles = templateData?.cloudFiles?.mapNotNull {
                it?.toDataModel()
            } ?: emptyList(),
            workspaceId = templateData?.workspaceId,
            departmentName = templateData?.departmentName,
            tags = templateData?.tags?.mapNotNull {
                // Only null tags are removed here; the non-null ones are kept as they are.
                it
            } ?: emptyList(),
            assets = templateData?.assets?.mapNotNull {
                // Assets without an id map to null and are dropped here.
                it?.toDataModel()
            } ?: emptyList(),
            plannedStartDate = templateData?.plannedStartDate?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            plannedEndDate = templateData?.plannedEndDate?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            plannedEffort = templateData?.plannedEffort,
        )
    }
}

/**
 * Compares the code's decimal string with each constant's value, so 5 is matched as "5" and a null
 * receiver as "null". Any code with no match falls back to CUSTOM.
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
 * Has no explicit CUSTOM branch, yet any unmatched code still yields CUSTOM.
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
 * Uses the same string matching as toPriority, and the CUSTOM branch and the fallback give the
 * same result.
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
