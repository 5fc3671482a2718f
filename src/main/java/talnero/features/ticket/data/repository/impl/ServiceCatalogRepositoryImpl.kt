/*
 * Serves service-catalog data. Details and paged additional items come from the remote source on
 * every call, while categories go through one property on the local source: saving assigns it and
 * getting reads it back.
 */
package talnero.features.ticket.data.repository.impl

import app.service.PGServiceCategory
import talnero.features.ticket.data.datasource.local.ServiceCatalogLocalDataSource
import talnero.features.ticket.data.datasource.remote.ServiceCatalogRemoteDataSource
import talnero.features.ticket.data.repository.ServiceCatalogRepository

internal class ServiceCatalogRepositoryImpl(
    private val serviceCatalogRemoteDataSource: ServiceCatalogRemoteDataSource,
    private val serviceCatalogLocalDataSource: ServiceCatalogLocalDataSource
) : ServiceCatalogRepository {

    /**
     * Nothing is cached here, so each details or items request goes to the remote source.
     */
    override suspend fun getServiceCatalogDetails(serviceCatalogId: Long) =
        serviceCatalogRemoteDataSource.getServiceCatalogDetails(serviceCatalogId)

    override suspend fun getServiceCatalogAdditionalItems(serviceCatalogId: Long, page: Int) =
        serviceCatalogRemoteDataSource.getServiceCatalogAdditionalItems(serviceCatalogId, page)

    override suspend fun getServiceCatalogCategories() =
        serviceCatalogLocalDataSource.serviceCatalogCategories

    override suspend fun saveServiceCatalogCategories(categories: List<PGServiceCategory>) {
        serviceCatalogLocalDataSource.serviceCatalogCategories = categories
    }
}
