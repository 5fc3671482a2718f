/*
 * Fetches the list of service catalog categories from the repository; it needs no input, so
 * callers pass Unit, and unlike its sibling use cases it extends NonFailableUseCase.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogCategory
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceCatalogSupportCategoriesUseCase(
    private val serviceCatalogRepository: ServiceCatalogSupportRepository,
    dispatcher: CoroutineDispatcher
) : NonFailableUseCase<Unit, List<ServiceCatalogCategory>>(dispatcher) {

    override suspend fun execute(input: Unit) = serviceCatalogRepository.getServiceCatalogCategories()
}
