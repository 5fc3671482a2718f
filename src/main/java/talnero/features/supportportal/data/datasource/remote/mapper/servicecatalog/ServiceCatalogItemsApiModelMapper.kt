/*
 * Converts a service catalog items API model into its data model. Each catalog item goes through
 * its own mapper, a null item list becomes an empty list, and a null meta stays null.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogItemsApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItems

fun ServiceCatalogItemsApiModel.toDataModel(): ServiceCatalogItems {
    return ServiceCatalogItems(
        catalogItems = catalogItems?.map { catalogItem -> catalogItem.toDataModel() } ?: emptyList(),
        meta = meta?.toDataModel()
    )
}
