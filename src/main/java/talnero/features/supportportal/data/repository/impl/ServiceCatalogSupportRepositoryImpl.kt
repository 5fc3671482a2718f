/*
 * Serves service catalog data by forwarding calls to a remote source and keeping one piece of
 * state, the category list, in a local source. Searches, details, additional items and request
 * posting go straight to the remote source. getServiceCatalogItems is the only writer of the
 * cached categories shown here, so getServiceCatalogCategories returns whatever the latest items
 * fetch stored. Logout and user switch are passed only to the local source.
 */
package talnero.features.supportportal.data.repository.impl

import talnero.features.supportportal.data.datasource.local.ServiceCatalogSupportLocalDataSource
import talnero.features.supportportal.data.datasource.remote.ServiceCatalogSupportRemoteDataSource
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel
import talnero.libraries.httpclient2.exception.HttpClient2Exception

class ServiceCatalogSupportRepositoryImpl(
    private val serviceCatalogSupportRemoteDataSource: ServiceCatalogSupportRemoteDataSource,
    private val serviceCatalogSupportLocalDataSource: ServiceCatalogSupportLocalDataSource
) : ServiceCatalogSupportRepository {

    override suspend fun getSearchServiceCatalog(query: String, page: Int) =
        serviceCatalogSupportRemoteDataSource.getSearchServiceCatalog(query, page)

    override suspend fun getServiceCatalogAdditionalItems(id: Long, perPage: Int, page: Int) =
        serviceCatalogSupportRemoteDataSource.getServiceCatalogAdditionalItems(id, perPage, page)

    /**
     * Makes no network call and reads only the local value, so before any getServiceCatalogItems
     * call it returns whatever the local source starts with.
     */
    override suspend fun getServiceCatalogCategories() =
        serviceCatalogSupportLocalDataSource.serviceCatalogCategories

    override suspend fun getServiceCatalogDetail(id: Long) =
        serviceCatalogSupportRemoteDataSource.getServiceCatalogDetail(id)

    // Caches the categories returned with the items before handing back the items
    override suspend fun getServiceCatalogItems(perPage: Int, page: Int, categoryId: Long?) =
        serviceCatalogSupportRemoteDataSource.getServiceCatalogItems(perPage, page, categoryId).let {
            // The whole stored list is replaced on every page fetch, so the cache reflects the
            // most recent call's page and categoryId.
            serviceCatalogSupportLocalDataSource.serviceCatalogCategories = it.categories
            it.items
        }

    override suspend fun onUserLoggedOut() {
        serviceCatalogSupportLocalDataSource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        serviceCatalogSupportLocalDataSource.onUserSwitched()
    }

    /**
     * No exception is caught here, so server and transport failures from the remote post reach the
     * caller unchanged.
     */
    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    override suspend fun postServiceCatalogRequest(model: ServiceCatalogRequestItemDomainModel, attachmentIds: List<Long>) {
        serviceCatalogSupportRemoteDataSource.postServiceCatalogRequest(model, attachmentIds)
    }

}
