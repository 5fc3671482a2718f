/*
 * Searches for tickets related to a given ticket through TicketRepository, wrapped as a UseCase,
 * and returns the matches as a list of Ticket2.
 */
package talnero.features.ticket.domain.usecase.relatedtickets

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher

class GetSearchedRelatedTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GetSearchedRelatedTicketsUseCase.Param, List<Ticket2>>(dispatcher) {

    /**
     * searchKey may be null and goes to the repository as is, with no trimming or blank check
     * here.
     */
    data class Param(val ticketId: Long, val searchKey: String?)

    override suspend fun execute(param: Param): List<Ticket2> {
       return ticketRepository.getSearchRelatedTickets(
           param.ticketId,
           param.searchKey
       )
    }
}
