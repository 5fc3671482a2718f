/*
 * Holds one filter's ordering, advanced flag, query hash list and workspace id, with meta kept as
 * an untyped JsonElement.
 */
package talnero.features.ticket.data.model

import kotlinx.serialization.json.JsonElement

data class TicketFilterDetailResponse(
    val id: String?,
    val orderBy: String?,
    val orderType: String?,
    val advanced: Boolean,
    val queryHash: List<TicketFilterQueryHash>,
    val meta: JsonElement?,
    val workspaceId: Long?,
)
