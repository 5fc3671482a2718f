/*
 * Loads the requested items of one ticket by passing the ticket id straight to SRRepository, with
 * no user or language lookup.
 */
package talnero.libraries.ticket.lib.domain.usecase

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem
import talnero.libraries.ticket.lib.data.repository.SRRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetRequestedItemsUseCase(
    dispatcher: CoroutineDispatcher,
    private val srRepository: SRRepository,
) : UseCase<GetRequestedItemsUseCase.Param, List<RequestedListItem>>(dispatcher) {

    data class Param(
        val ticketId: Long,
    )

    /**
     * Returns the repository list unchanged, with no filtering or paging here.
     */
    override suspend fun execute(param: Param): List<RequestedListItem> {
        return srRepository.getRequestedItems(param.ticketId)
    }
}
