/*
 * Searches support solutions by passing the param's term and page straight to the repository and
 * returning its list of Solution2 unchanged.
 */
package talnero.features.supportportal.domain.usecase.solution

import talnero.features.supportportal.data.repository.SolutionSupportRepository
import talnero.libraries.common.business.data.model.solution.Solution2
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSearchSupportSolutionUseCase(
    dispatcher: CoroutineDispatcher,
    private val solutionSupportRepository: SolutionSupportRepository
) : UseCase<GetSearchSupportSolutionUseCase.Param, List<Solution2>>(dispatcher) {

    override suspend fun execute(param: Param) = solutionSupportRepository.searchSupportSolution(param.searchTerm, param.page)

    /**
     * searchTerm may be null, and neither it nor page is checked here before both go to the
     * repository as given.
     */
    data class Param(val searchTerm: String?, val page: Int)
}
