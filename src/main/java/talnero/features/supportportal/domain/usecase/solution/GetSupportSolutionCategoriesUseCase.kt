/*
 * Fetches the support solution categories from the repository, taking Unit as its parameter
 * because the call needs no input.
 */
package talnero.features.supportportal.domain.usecase.solution

import talnero.features.supportportal.data.repository.SolutionSupportRepository
import talnero.libraries.common.business.data.model.solution.SolutionCategory
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSupportSolutionCategoriesUseCase(dispatcher: CoroutineDispatcher,
                                          private val solutionSupportRepository: SolutionSupportRepository) :
    UseCase<Unit, List<SolutionCategory>>(dispatcher) {

    /**
     * The Unit argument is ignored, and the repository's list is returned as is.
     */
    override suspend fun execute(unitValue: Unit) = solutionSupportRepository.getSupportSolutionCategories()
}
