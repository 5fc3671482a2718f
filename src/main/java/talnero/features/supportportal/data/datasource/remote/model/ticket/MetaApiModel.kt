/*
 * Serializable paging counters for remote lists; every counter accepts JSON null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

@Serializable
data class MetaApiModel(
    val currentPage: Int?,
    val perPage: Int?,
    val totalEntries: Int?,
    val totalPages: Int?
)
