/*
 * Holds one ticket detail record as decoded from JSON by kotlinx.serialization: a flat top-level
 * class plus nested serializable classes for stats, summary status and metadata, tags and
 * resolution notes. The decoder builds each nested object from its own sub-object, and
 * UserApiModel is reused by both SummaryMeta and ResolutionNotesApiModel.
 */
package talnero.features.ticket.data.datasource.remote.model.response.detail

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.RequesterApiModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable and none has a default, so whether an absent key yields null depends
 * on the Json instance doing the decoding; a JSON null that is present always decodes to null.
 * List fields accept null entries except timerActiveAgents, whose elements are non-null Long, so a
 * null inside that array fails decoding. customFields stays an undecoded JsonObject, so its keys
 * pass through with no fixed schema.
 */
@Serializable
data class TicketDetailAgentTicketApiModel(
    val workspaceId: Long?,
    val subject: String?,
    val groupId: Long?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val requesterId: Long?,
    val responderId: Long?,
    val id: Long?,
    val humanDisplayId: String?,
    val status: Int?,
    val source: Int?,
    val priority: Int?,
    val urgency: Int?,
    val impact: Int?,
    val departmentName: String?,
    val displayId: Long?,
    val type: String?,
    val publicUrl: String?,
    val ticketCcEmails: List<String?>?,
    val createdAt: String?,
    val updatedAt: String?,
    val description: String?,
    val descriptionText: String?,
    val isEditable: Boolean?,
    val groupName: String?,
    val responderName: String?,
    val customFields: JsonObject?,
    val departmentIdValue: Long?,
    val impactName: String?,
    val statusName: String?,
    val requester: RequesterApiModel?,
    val stats: TicketStats?,
    val summaryStatus: SummaryStatus?,
    val summary: String?,
    val summaryMeta: SummaryMeta?,
    val approvalStatus: Long?,
    val fromEmail: String?,
    val ccEmails: List<String?>?,
    val replyCcEmails: List<String?>?,
    val fwdEmails: List<String?>?,
    val toEmails: List<String?>?,
    val assocAssetId: Long?,
    val attachments: List<AttachmentApiModel?>?,
    val cloudFiles: List<CloudAttachmentApiModel?>?,
    val dueBy: String?,
    val frDueBy: String?,
    val deleted: Boolean?,
    val spam: Boolean?,
    val archived: Boolean?,
    val acknowledgedById: Long?,
    val tags: List<TicketTag?>?,
    val resolutionNotes: ResolutionNotesApiModel?,
    val totalTimeSpent: String?,
    val timerActiveAgents: List<Long>?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val plannedEffort: String?,
    val ticketLang: String?,
    val summaryLang: String?,
    val resolutionLang: String?
) {
    // Shared shape for the user in both SummaryMeta.updatedBy and ResolutionNotesApiModel.user.
    @Serializable
    data class UserApiModel(
        val email: String?,
        val id: Long?,
        val name: String?
    )

    @Serializable
    data class TicketStats(
        val closedAt: String?,
        val stoppedSince: String?
    )

    @Serializable
    data class SummaryStatus(
        val id: Long?,
        val name: String?
    )

    // The outdated flag and the timestamps are kept as received strings and booleans; nothing here
    // compares them or works out staleness.
    @Serializable
    data class SummaryMeta(
        val createdAt: String?,
        val updatedAt: String?,
        val outdated: Boolean?,
        val updatedBy: UserApiModel?
    )

    @Serializable
    data class TicketTag(
        val id: Long?,
        val name: String?
    )

    // notesHtml is kept as a raw string, with no parsing or sanitising in this class.
    @Serializable
    data class ResolutionNotesApiModel(
        val notesHtml: String?,
        val createdAt: String?,
        val updatedAt: String?,
        val user: UserApiModel?
    )
}
