/*
 * Loads the location hierarchy from the shared repository, filtered by the query carried in Param.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.Location
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetLocationHierarchyUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<GetLocationHierarchyUseCase.Param, List<Location>>(dispatcher) {

    override suspend fun execute(parameter: Param): List<Location> {
        return commonBusinessRepository.getLocationHierarchy(parameter.query)
    }

    /**
     * query is nullable but has no default, so callers must pass null explicitly, and it reaches
     * the repository as given.
     */
    data class Param(
        val query: String?
    )
}
