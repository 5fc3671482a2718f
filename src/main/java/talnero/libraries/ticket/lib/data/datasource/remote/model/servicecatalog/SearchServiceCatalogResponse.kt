/*
 * Models a paged service-catalog search reply for kotlinx.serialization, as a list of catalog
 * items plus paging counts, with every property nullable.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class SearchServiceCatalogResponse(
    val catalogItems: List<CatalogItemApiModel>?,
    val meta: Meta?
) {

    @Serializable
    data class CatalogItemApiModel(
        val iconUrl: String?,
        val id: Int?,
        val name: String?,
        val shortDescription: String?
    )

    /**
     * Paging counts are kept as received, and nothing here checks them against catalogItems.
     */
    @Serializable
    data class Meta(
        val currentPage: Int?,
        val perPage: Int?,
        val totalEntries: Int?,
        val totalPages: Int?
    )
}
