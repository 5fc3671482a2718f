/*
 * Requests one page of catalog items, optionally narrowed to a single category, from the
 * repository with a fixed page size of 30.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItems
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceCatalogSupportItemsUseCase(
    private val serviceCatalogSupportRepository: ServiceCatalogSupportRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetServiceCatalogSupportItemsUseCase.Param, ServiceCatalogItems>(dispatcher) {

    // Fetches 30 items per page
    override suspend fun execute(param: Param) =
        serviceCatalogSupportRepository.getServiceCatalogItems(30, param.page, param.categoryId)

    /**
     * A null categoryId is forwarded as null; the repository takes size, page, then categoryId,
     * which differs from the field order here.
     */
    data class Param(val page: Int, val categoryId: Long?)
}
