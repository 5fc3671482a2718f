/*
 * Holds paging counters, with totalEntries as a Long while the page fields are Int.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogMeta(
    val currentPage: Int,
    val perPage: Int,
    val totalPages: Int,
    val totalEntries: Long
)
