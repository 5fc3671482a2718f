/*
 * Maps a response of additional catalog items, converting each item and the meta block with their
 * own toDataModel functions.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogAdditionalItemsResponseApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItemsResponse

fun ServiceCatalogAdditionalItemsResponseApiModel.toDataModel(): ServiceCatalogAdditionalItemsResponse {
    // A missing item list becomes an empty list rather than null, and meta is passed positionally
    // after the named argument.
    return ServiceCatalogAdditionalItemsResponse(
        additionalItems = additionalItems?.map { it.toDataModel() } ?: emptyList(),
        meta.toDataModel(),
    )
}
