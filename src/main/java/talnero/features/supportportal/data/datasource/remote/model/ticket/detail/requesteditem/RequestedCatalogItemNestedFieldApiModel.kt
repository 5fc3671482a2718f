/*
 * Holds one nested field of a requested catalog item, decoded with kotlinx.serialization.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem

import kotlinx.serialization.Serializable

/**
 * Only id must be non-null; every other value may arrive as null.
 */
@Serializable
data class RequestedCatalogItemNestedFieldApiModel(
    val id: String,
    val parentId: String?,
    val position: Int?,
    val label: String?,
    val value: String?,
    val fieldType: String?,
)
