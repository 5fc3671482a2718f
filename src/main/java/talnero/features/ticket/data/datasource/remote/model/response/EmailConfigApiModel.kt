/*
 * Describes one email configuration record received from the remote API, decoded with
 * kotlinx.serialization.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

/**
 * id must be non-null; every other field accepts null.
 */
@Serializable
data class EmailConfigApiModel(
    val id: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String?,
    val toEmail: String?,
    val replyEmail: String?,
    val active: Boolean?,
    val primaryRole: Boolean?,
    val workspaceId: Long?,
    val departmentId: String?
)
