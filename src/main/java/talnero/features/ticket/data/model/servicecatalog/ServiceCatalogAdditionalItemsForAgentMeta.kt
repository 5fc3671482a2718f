/*
 * Paging counters for the additional items list, all held as Long values.
 */
package talnero.features.ticket.data.model.servicecatalog

data class ServiceCatalogAdditionalItemsForAgentMeta(
    val currentPage: Long,
    val totalItems: Long,
    val totalPages: Long,
)
