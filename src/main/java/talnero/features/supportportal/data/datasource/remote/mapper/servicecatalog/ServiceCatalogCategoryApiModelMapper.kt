/*
 * Converts a catalog category API model into a ServiceCatalogCategory.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogCategoryApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogCategory

fun ServiceCatalogCategoryApiModel.toDataModel(): ServiceCatalogCategory {
    // Only name gets a default, the empty string, while id and workspaceID are copied as received.
    return ServiceCatalogCategory(
        id = id,
        name = name.orEmpty(),
        workspaceID = workspaceID,
    )
}
