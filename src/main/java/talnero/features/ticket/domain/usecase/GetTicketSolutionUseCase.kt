/*
 * Fetches the solutions for one ticket from the repository, optionally narrowed by a search key.
 * The repository's list is returned directly, with no extra handling.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.model.TicketSolution
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketSolutionUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GetTicketSolutionUseCase.Param, List<TicketSolution>>(dispatcher) {

    /**
     * searchKey may be null and is forwarded as is. The repository decides what a null key means.
     */
    data class Param(val ticketId: Long, val searchKey: String?)

    override suspend fun execute(param: Param) = ticketRepository.getTicketSolutions(param.ticketId, param.searchKey)
}
