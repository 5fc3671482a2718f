/*
 * Holds one ticket record as a serializable Kotlin data class, with nested status, requester,
 * responder and group models beside plain scalar and list fields.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default, so an explicit JSON null decodes; whether an
 * absent key decodes depends on the Json configuration, such as explicitNulls.
 */
@Serializable
data class TicketApiModel(
    val subject: String?,
    val groupId: Long?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val requesterId: Long?,
    val responderId: Long?,
    val dueBy: String?,
    val frEscalated: String?,
    val deleted: Boolean?,
    val spam: Boolean?,
    val emailConfigId: String?,
    val fwdEmails: List<String>?,
    val replyCcEmails: List<String>?,
    val ccEmails: List<String>?,
    val isEscalated: Boolean?,
    val frDueBy: String?,
    val id: Long?,
    val priority: String?,
    val status: Long?,
    val source: String?,
    val createdAt: String?,

    val updatedAt: String?,
    val type: String?,
    val humanDisplayId: String?,
    val displayId: String?,
    val closedAt: String?,

    val isEditable: Boolean?,
    val urgency: String?,
    val impact: String?,

    val ticketStatus: TicketStatusApiModel?,
    val requester: RequesterApiModel?,
    val responder: RequesterApiModel?,
    val group: TicketGroupApiModel?,
    val workspaceId: Long?
)
