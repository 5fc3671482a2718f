/*
 * Serializable paging metadata; each field may be null, and the entry total is a Long rather than
 * an Int.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogMetaApiModel(
    val currentPage: Int?,
    val perPage: Int?,
    val totalPages: Int?,
    val totalEntries: Long?,
)
