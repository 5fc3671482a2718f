/*
 * Pairs the decoded list of additional items with a meta object in one response.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

/**
 * The item list may be null, but meta must be present and non-null.
 */
@Serializable
data class ServiceCatalogAdditionalItemsResponseApiModel(
    val additionalItems: List<ServiceCatalogAdditionalItemApiModel>?,
    val meta: ServiceCatalogMetaApiModel
)
