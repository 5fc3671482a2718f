/*
 * Holds paging counters, with totalEntries as an Int, unlike ServiceCatalogMeta.
 */
package talnero.features.supportportal.data.model.ticket

data class Meta(
    val currentPage: Int,
    val perPage: Int,
    val totalEntries: Int,
    val totalPages: Int
)
