/*
 * Searches the service catalog by passing a search term and page number straight to the repository
 * and returns the resulting list of catalog items; the dispatcher is only handed on to the UseCase
 * base.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem
import kotlinx.coroutines.CoroutineDispatcher

class GetSearchCatalogItemsUseCase(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogSupportRepository: ServiceCatalogSupportRepository
) : UseCase<GetSearchCatalogItemsUseCase.Input, List<ServiceCatalogItem>>(dispatcher) {

    override suspend fun execute(input: Input) =
        serviceCatalogSupportRepository.getSearchServiceCatalog(input.searchTerm, input.page)

    /**
     * A null searchTerm is forwarded unchanged, and page is passed through without any range
     * check.
     */
    data class Input(val searchTerm: String?, val page: Int)
}
