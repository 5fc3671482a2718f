/*
 * Holds a decoded solution search result: optional paging metadata and an optional list of
 * solutions, with every field nullable, so callers must check for null before use.
 */
package talnero.features.supportportal.data.datasource.remote.model.solution

import kotlinx.serialization.Serializable

@Serializable
data class SearchSolutionResponse(
    val meta: MetaApiModel?,
    val solutions: List<SolutionApiModel>?,
) {
    /**
     * Paging counters for the search, each of which can be null independently of the others.
     */
    @Serializable
    data class MetaApiModel(
        val currentPage: Int?,
        val perPage: Int?,
        val totalEntries: Int?,
        val totalPages: Int?,
    )

    @Serializable
    data class SolutionApiModel(
        val id: Long?,
        val descUnHtml: String?,
        val description: String?,
        val descriptionHtml: String?,
        val externalUrl: String?,
        val title: String?,
    )
}
