/*
 * Loads the support solution folders of one category, a page at a time, by forwarding the param's
 * category id and page to the repository and returning its list unchanged.
 */
package talnero.features.supportportal.domain.usecase.solution

import talnero.features.supportportal.data.repository.SolutionSupportRepository
import talnero.libraries.common.business.data.model.solution.SolutionFolder
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSupportSolutionFoldersUseCase(
    dispatcher: CoroutineDispatcher,
    private val solutionSupportRepository: SolutionSupportRepository
) : UseCase<GetSupportSolutionFoldersUseCase.Param, List<SolutionFolder>>(dispatcher) {

    override suspend fun execute(param: Param) = solutionSupportRepository.getSupportSolutionFolders(param.categoryId, param.page)

    /**
     * Both values reach the repository without any check here.
     */
    data class Param(val categoryId: Long, val page: Int)
}
