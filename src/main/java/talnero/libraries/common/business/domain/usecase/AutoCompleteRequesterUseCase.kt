/*
 * Passes a requester search string straight to the repository's searchRequesters and returns its
 * list unchanged, with no filtering here; the dispatcher is only handed to the UseCase base class.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.AutoCompleteRequester
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class AutoCompleteRequesterUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<String, List<AutoCompleteRequester>>(dispatcher) {

    override suspend fun execute(query: String): List<AutoCompleteRequester> {
        return commonBusinessRepository.searchRequesters(query)
    }
}
