/*
 * Holds a single ticket's details as one immutable value: identifiers, timestamps, people, email
 * lists, attachments, categories, SLA and planning dates, flags and summary data. It has no
 * methods of its own. The Kotlin data class supplies equals, hashCode, toString, copy and
 * component functions over every constructor property, so an edited ticket is produced with copy
 * rather than changed in place.
 */
package talnero.features.ticket.data.model.detail

import talnero.features.ticket.data.model.TicketType
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.Ticket2Requester
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject

/**
 * Every parameter must be passed except acknowledgedBy, which defaults to false. That default is
 * unrelated to acknowledgedById, so a caller that sets only the id leaves the flag false. Optional
 * values are nullable, but list fields are not, so absent collections must be passed as empty
 * lists. Two instances are equal only when all properties match, including list contents and
 * customFields.
 */
data class TicketDetailsAgent(
    val id: Long,
    val displayId: Long,
    val humanDisplayId: String,
    val createdAt: ZonedDateTime,
    val responderId: Long?,
    val groupId: Long?,
    val type: TicketType,
    val description: String?,
    val descriptionText: String?,
    val subject: String,
    val workspaceId: Long?,
    val status: Int?,
    val source: Int?,
    val priority: Ticket2.Priority?,
    val urgency: Ticket2.Urgency?,
    val impact: Ticket2.Impact?,
    val statusName: String?,
    val closedAt: ZonedDateTime?,
    val ticketRequester: Ticket2Requester?,
    val responderName: String?,
    val approvalStatus: ApprovalStatus?,
    val fromEmail: String?,
    val ccEmails: List<String>,
    val replyCcEmails: List<String>,
    val ticketCcEmails: List<String>,
    val fwdEmails: List<String>,
    val toEmails: List<String>,
    val assocAssetId: Long?,
    val attachments: List<Attachment>,
    val cloudAttachment: List<CloudAttachment>,
    val customFields: JsonObject?,
    val departmentName: String?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val dueBy: ZonedDateTime?,
    val frDueBy: ZonedDateTime?,
    val spam: Boolean,
    val deleted: Boolean,
    val archived: Boolean,
    val isEditable: Boolean,
    val acknowledgedById: Long?,
    val tags: List<String>,
    val publicUrl: String?,
    val isTicketSlaStatusType: Boolean,
    val isOnCallTicket: Boolean,
    val isSubscription: Boolean,
    val resolutionNotes: ResolutionNotes?,
    val totalTimeSpent: String?,
    val timerActiveAgents: List<Long>,
    val plannedStartDate: ZonedDateTime?,
    val plannedEndDate: ZonedDateTime?,
    val plannedEffort: String?,
    val slaStoppedSince: ZonedDateTime?,
    val summaryStatus: SummaryStatus?,
    val summary: String?,
    val summaryMeta: SummaryMeta?,
    val freddyTicketDetectedLang: FreddyTicketDetectedLang,
    val acknowledgedBy: Boolean = false
)
