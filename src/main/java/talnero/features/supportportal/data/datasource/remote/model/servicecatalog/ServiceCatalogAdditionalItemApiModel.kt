/*
 * Holds one additional service-catalog item as decoded by kotlinx.serialization.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

/**
 * Only id rejects null; cost is held as text, not as a number.
 */
@Serializable
data class ServiceCatalogAdditionalItemApiModel(
    val id: Long,
    val displayId: Long?,
    val name: String?,
    val description: String?,
    val quantityVisibility: Boolean?,
    val iconUrl: String?,
    val shortDescription: String?,
    val cost: String?,
    val mandatory: Boolean?
)
