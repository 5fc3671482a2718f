/*
 * Fetches the detail of a single ticket filter for the agent by its id, returning the repository's
 * TicketFilterDetailResponse as is.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketFilterDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GetTicketFilterDetailUseCase.Param, TicketFilterDetailResponse>(dispatcher) {

    /**
     * Wraps the one filter id so it fits the UseCase's single-input type.
     */
    data class Param(
        val filterId: String
    )

    override suspend fun execute(param: Param): TicketFilterDetailResponse {
        return ticketRepository.getTicketFiltersDetailForAgent(param.filterId)
    }
}
