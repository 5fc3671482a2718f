/*
 * Loads one page of the additional items linked to a catalog item id, delegating to the repository
 * with a fixed page size of 30.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItemsResponse
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceCatalogAdditionalItemsUseCase(
    private val serviceCatalogRepository: ServiceCatalogSupportRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetServiceCatalogAdditionalItemsUseCase.Param, ServiceCatalogAdditionalItemsResponse>(
    dispatcher
) {

    // Fetches 30 items per page
    override suspend fun execute(param: Param) =
        serviceCatalogRepository.getServiceCatalogAdditionalItems(param.itemId, 30, param.page)

    /**
     * itemId selects whose additional items are fetched; page is forwarded as given, so asking for
     * page 2 requests the repository's page 2 with size 30.
     */
    data class Param(val itemId: Long, val page: Int)
}
