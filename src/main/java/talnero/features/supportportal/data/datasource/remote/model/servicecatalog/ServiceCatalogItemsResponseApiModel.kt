/*
 * Serializable catalog response: a required items object, plus a category list that may be null.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogItemsResponseApiModel(
    val items: ServiceCatalogItemsApiModel,
    val categories: List<ServiceCatalogCategoryApiModel>?,
)
