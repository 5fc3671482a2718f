/*
 * Converts a service catalog response API model into its data model. The items object is passed
 * straight to its mapper with no null check, while a null category list falls back to an empty
 * list.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogItemsResponseApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItemsResponse

fun ServiceCatalogItemsResponseApiModel.toDataModel(): ServiceCatalogItemsResponse {
    return ServiceCatalogItemsResponse(
        items = items.toDataModel(),
        categories = categories?.map { category -> category.toDataModel() } ?: emptyList()
    )
}
