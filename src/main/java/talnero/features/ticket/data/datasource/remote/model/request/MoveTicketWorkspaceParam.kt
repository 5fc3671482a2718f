/*
 * Serializable model whose JSON keys follow the property names, with groupId and responderId
 * nullable.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class MoveTicketWorkspaceParam(
    val ids: String,
    val workspaceId: Long,
    val groupId: Long?,
    val responderId: Long?,
)
