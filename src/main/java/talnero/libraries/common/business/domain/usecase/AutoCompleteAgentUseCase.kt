/*
 * Passes an agent search string straight to the repository's searchAgents and returns its list
 * unchanged, with no filtering here; the dispatcher is only handed to the UseCase base class.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.AutoCompleteAgent
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class AutoCompleteAgentUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<String, List<AutoCompleteAgent>>(dispatcher) {
    override suspend fun execute(query: String): List<AutoCompleteAgent> {
        return commonBusinessRepository.searchAgents(query)
    }
}
