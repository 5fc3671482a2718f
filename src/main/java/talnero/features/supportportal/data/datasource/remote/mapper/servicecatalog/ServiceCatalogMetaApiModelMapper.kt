/*
 * Converts paging metadata from the API and fills each missing field with a default. A missing
 * current page becomes 1, and missing page size, page count and entry total become zero.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogMetaApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogMeta

fun ServiceCatalogMetaApiModel.toDataModel(): ServiceCatalogMeta {
    return ServiceCatalogMeta(
        currentPage = currentPage ?: 1,
        perPage = perPage ?: 0,
        totalPages = totalPages ?: 0,
        totalEntries = totalEntries ?: 0L
    )
}
