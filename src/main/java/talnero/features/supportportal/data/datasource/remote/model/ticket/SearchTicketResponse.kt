/*
 * Holds a kotlinx.serialization ticket search result made of paging figures and ticket summaries;
 * every field is nullable, so a null value in the JSON decodes and callers must check each one.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

@Serializable
data class SearchTicketResponse(
    val meta: SearchTicketMetaApiModel?,
    val tickets: List<SearchTicketApiModel>?
) {
    @Serializable
    data class SearchTicketMetaApiModel(
        val currentPage: Int?,
        val perPage: Int?,
        val totalEntries: Int?,
        val totalPages: Int?
    )

    /**
     * One ticket summary, where status is a number and requesterStatusName is a separate text
     * field.
     */
    @Serializable
    data class SearchTicketApiModel(
        val agentName: String?,
        val createdAt: String?,
        val humanDisplayId: String?,
        val id: Int?,
        val requesterStatusName: String?,
        val status: Int?,
        val subject: String?
    )
}
