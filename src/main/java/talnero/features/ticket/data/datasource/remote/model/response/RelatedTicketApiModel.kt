/*
 * Models one related ticket as decoded from a remote JSON response with kotlinx.serialization. The
 * top-level class holds the ticket's flags, ids, timestamps and text fields as raw values. Nested
 * classes group the cc addresses, priority, requester and status objects.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes to null instead of failing, and callers must
 * check each value before use.
 */
@Serializable
data class RelatedTicketApiModel(
    val id: Long?,
    val archived: Boolean?,
    val ccEmail: CcEmail?,
    val createdAt: String?,
    val deleted: Boolean?,
    val dueBy: String?,
    val frDueBy: String?,
    val frEscalated: Boolean?,
    val groupId: Long?,
    val humanDisplayId: String?,
    val isescalated: Boolean?,
    val itemCategory: String?,
    val ownerId: Long?,
    val priority: Priority?,
    val requester: Requester?,
    val responderId: Long?,
    val source: Int?,
    val spam: Boolean?,
    val state: String?,
    val status: Status?,
    val statusStopSlaTimer: Boolean?,
    val subCategory: String?,
    val subject: String?,
    val ticketType: String?,
    val updatedAt: String?,
    val workspaceId: Long?
) {
    /**
     * Each of the four address lists can be null, which is distinct from an empty list.
     */
    @Serializable
    data class CcEmail(
        val ccEmails: List<String>?,
        val fwdEmails: List<String>?,
        val replyCc: List<String>?,
        val tktCc: List<String>?
    )

    @Serializable
    data class Priority(
        val id: Int?,
        val name: String?
    )

    @Serializable
    data class Requester(
        val id: Long?,
        val email: String?,
        val name: String?
    )

    /**
     * The status id is a Long while the priority id is an Int, so the two cannot be compared
     * directly.
     */
    @Serializable
    data class Status(
        val id: Long?,
        val name: String?
    )
}
