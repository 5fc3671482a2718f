/*
 * Holds a serializable response with service items and meta. Both are nullable and reuse the
 * nested types of ServiceCatalogDetailApiModel.
 */
package talnero.features.ticket.data.datasource.remote.model.response.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogAdditionalItemApiModel(
    val serviceItems: List<ServiceCatalogDetailApiModel.ServiceItemApiModel>?,
    val meta: ServiceCatalogDetailApiModel.MetaApiModel?,
)
