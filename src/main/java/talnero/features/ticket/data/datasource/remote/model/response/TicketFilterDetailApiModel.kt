/*
 * Models the decoded JSON of a saved ticket filter: a wrapper with an optional filter whose query
 * is a list of condition entries, and nearly every field is nullable.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TicketFilterDetailApiModel(val ticketFilter: TicketFilterSavedValuesApiModel?) {

    @Serializable
    data class TicketFilterSavedValuesApiModel(
        val id: String,
        val orderBy: String?,
        val orderType: String?,
        val advanced: Boolean?,
        val queryHash: List<QueryHashApiModel>?,
        val meta: JsonElement?,
        val workspaceId: Long?
    )

    @Serializable
    data class QueryHashApiModel(
        val condition: String?,
        val operator: String?,
        val value: JsonElement?,
        val type: String?,
        val datasource: String?
    )
}
