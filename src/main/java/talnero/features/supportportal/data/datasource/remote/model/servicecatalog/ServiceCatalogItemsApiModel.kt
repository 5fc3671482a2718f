/*
 * Wraps the decoded list of catalog items together with its meta object; either one may arrive as
 * JSON null.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogItemsApiModel(
    val catalogItems: List<ServiceCatalogItemApiModel>?,
    val meta: ServiceCatalogMetaApiModel?
)
