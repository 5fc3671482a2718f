/*
 * Maps a catalog item API model to ServiceCatalogItemV2, filling missing strings and category with
 * defaults.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogItemApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItemV2

fun ServiceCatalogItemApiModel.toDataModel(): ServiceCatalogItemV2 {
    // A missing categoryId becomes 0L, so items with no category share that value. id,
    // costForPortal and deliveryTimeForPortal pass through unchanged.
    return ServiceCatalogItemV2(
        id = id,
        name = name.orEmpty(),
        shortDescription = shortDescription.orEmpty(),
        costForPortal = costForPortal,
        iconName = iconName.orEmpty(),
        iconURL = iconURL.orEmpty(),
        deliveryTimeForPortal = deliveryTimeForPortal,
        categoryId = categoryId ?: 0L,
    )
}
