/*
 * Holds a ticket template's details as one immutable value: IDs, category levels, due and planned
 * dates, flags, priority ratings, approval state, custom fields kept as a JSON object,
 * attachments, tags and assets. As a data class it has value-based equality and a copy function.
 */
package talnero.features.ticket.data.model.form

import kotlinx.serialization.json.JsonObject
import talnero.features.ticket.data.model.TicketType
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.ticket.lib.data.model.Ticket2
import java.time.ZonedDateTime

/**
 * Only templateId, the four flags and the four lists are non-nullable, so a missing collection is
 * an empty list, not null. Status and source stay raw Ints, while priority, urgency and impact use
 * Ticket2 types.
 */
data class TicketTemplateDetails(
    val templateId: Long,
    val templateName: String?,
    val subject: String?,
    val groupId: Long?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val requesterId: Long?,
    val responderId: Long?,
    val dueBy: ZonedDateTime?,
    val frEscalated: Boolean,
    val deleted: Boolean,
    val spam: Boolean,
    val isEscalated: Boolean,
    val frDueBy: ZonedDateTime?,
    val status: Int?,
    val source: Int?,
    val priority: Ticket2.Priority?,
    val urgency: Ticket2.Urgency?,
    val impact: Ticket2.Impact?,
    val type: TicketType?,
    val description: String?,
    val descriptionText: String?,
    val approvalStatus: ApprovalStatus?,
    val approvalStatusName: String?,
    val createdBy: String?,
    val customFields: JsonObject?,
    val attachments: List<Attachment>,
    val cloudFiles: List<CloudAttachment>,
    val workspaceId: Long?,
    val departmentName: String?,
    val tags: List<String>,
    val assets: List<TicketTemplateAsset>,
    val plannedStartDate: ZonedDateTime?,
    val plannedEndDate: ZonedDateTime?,
    val plannedEffort: String?
)
