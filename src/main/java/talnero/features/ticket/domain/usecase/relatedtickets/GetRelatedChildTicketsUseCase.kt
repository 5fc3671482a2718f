/*
 * Fetches child tickets related to a given ticket, filtered by ChildTicketType, as a UseCase that
 * passes each Param field unchanged to TicketRepository.
 */
package talnero.features.ticket.domain.usecase.relatedtickets

import talnero.features.ticket.data.model.ChildTicketType
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher

class GetRelatedChildTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GetRelatedChildTicketsUseCase.Param, List<Ticket2>>(dispatcher) {

    /**
     * offset is forwarded as is, and this class does no paging arithmetic or range checks on it.
     */
    data class Param(
        val ticketId: Long,
        val offset: Int,
        val type: ChildTicketType
    )

    override suspend fun execute(param: Param): List<Ticket2> {
       /**
        * The arguments go in the order ticket id, offset, type.
        */
       return ticketRepository.getChildRelatedTickets(
           param.ticketId,
           param.offset,
           param.type
       )
    }
}
