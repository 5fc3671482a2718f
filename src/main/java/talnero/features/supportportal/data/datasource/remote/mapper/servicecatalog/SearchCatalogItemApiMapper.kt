/*
 * Turns one catalog item from a search response into a ServiceCatalogItem, or null when the item
 * has no id.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.libraries.ticket.lib.data.datasource.remote.model.servicecatalog.SearchServiceCatalogResponse
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem

fun SearchServiceCatalogResponse.CatalogItemApiModel.toDataModel(): ServiceCatalogItem? {
    // The non-null id is passed as a string, in the last argument position.
    return id?.let {
        ServiceCatalogItem(
            name,
            shortDescription,
            iconUrl,
            it.toString(),
        )
    }
}
