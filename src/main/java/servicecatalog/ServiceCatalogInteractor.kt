package servicecatalog

import app.coroutine.bridge.BaseRepository
import app.service.AddServiceItemParam
import app.service.CatalogItemRecord
import app.service.PGServiceCategory

/**
 * The service catalog kept by the Flutter catalog library: categories, items of a category or a
 * search, and a new service request.
 */
interface ServiceCatalogInteractor : BaseRepository {
    suspend fun fetchServiceCatalogCategories(): List<PGServiceCategory>

    suspend fun fetchServiceCatalogItems(page: Long, categoryId: Long?, query: String?): List<CatalogItemRecord>

    suspend fun createServiceCatalogRequest(param: AddServiceItemParam)
}
