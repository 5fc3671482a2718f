/*
 * Maps one additional catalog item from its API model to the data model, filling missing values
 * with defaults while id and cost pass through unchanged.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogAdditionalItemApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItem

fun ServiceCatalogAdditionalItemApiModel.toDataModel(): ServiceCatalogAdditionalItem {
    // Missing displayId becomes 0, missing flags become false and missing strings become empty, so
    // a null name yields "".
    return ServiceCatalogAdditionalItem(
        id = id,
        displayId = displayId ?: 0,
        name = name.orEmpty(),
        description = description.orEmpty(),
        quantityVisibility = quantityVisibility ?: false,
        iconUrl = iconUrl.orEmpty(),
        shortDescription = shortDescription.orEmpty(),
        cost = cost,
        mandatory = mandatory ?: false,
    )
}
