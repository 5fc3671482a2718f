/*
 * Returns the service catalog categories, using the repository's stored list when it has entries.
 * Otherwise it fetches them through the interactor on mainDispatcher, saves them to the repository
 * and returns them. Later calls then read the saved list.
 */
package talnero.features.ticket.domain.usecase.servicecatalog

import talnero.features.ticket.data.repository.ServiceCatalogRepository
import talnero.libraries.core.domain.usecase.UseCase
import servicecatalog.ServiceCatalogInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.service.PGServiceCategory

class GetServiceCatalogCategoriesUseCase(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogRepository: ServiceCatalogRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val serviceCatalogFlutterInteractor: ServiceCatalogInteractor,
) : UseCase<Unit, List<PGServiceCategory>>(dispatcher) {

    override suspend fun execute(param: Unit): List<PGServiceCategory> {
        val categories = serviceCatalogRepository.getServiceCatalogCategories()
        // Emptiness is the only cache-miss test. A catalog that is truly empty is fetched again on
        // every call.
        return if (categories.isNotEmpty()) {
            categories
        } else {
            // Nothing stored locally: fetch on the main dispatcher and cache the result
            val categoriesFlutter = withContext(mainDispatcher) {
                serviceCatalogFlutterInteractor.fetchServiceCatalogCategories()
            }
            // Runs after withContext has returned to the caller's context, so saving happens off
            // mainDispatcher.
            serviceCatalogRepository.saveServiceCatalogCategories(categoriesFlutter)
            // The fetched list is returned directly, even if empty, rather than read back from the
            // repository.
            categoriesFlutter
        }
    }
}
