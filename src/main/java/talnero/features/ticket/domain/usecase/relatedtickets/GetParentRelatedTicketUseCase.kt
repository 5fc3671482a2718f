/*
 * Wraps one repository call as a UseCase: given a ticket id, it asks TicketRepository for that
 * ticket's parent related ticket and returns it as a Ticket2.
 */
package talnero.features.ticket.domain.usecase.relatedtickets

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher

class GetParentRelatedTicketUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GetParentRelatedTicketUseCase.Param, Ticket2>(dispatcher) {

    /**
     * Only the ticket id is needed, and the dispatcher goes to the UseCase base rather than to
     * this call.
     */
    data class Param(val ticketId: Long)

    override suspend fun execute(param: Param): Ticket2 {
       return ticketRepository.getParentRelatedTicket(param.ticketId)
    }
}
