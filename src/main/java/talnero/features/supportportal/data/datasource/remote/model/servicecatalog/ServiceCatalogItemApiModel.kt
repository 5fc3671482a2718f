/*
 * Describes one service catalog entry for kotlinx.serialization decoding; id must be a number,
 * while every other field accepts JSON null.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogItemApiModel(
    val id: Long,
    val name: String?,
    val shortDescription: String?,
    val costForPortal: String?,
    val iconName: String?,
    val iconURL: String?,
    val deliveryTimeForPortal: Long?,
    val categoryId: Long?
)
