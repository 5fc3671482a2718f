/*
 * Unlinks one child ticket from its parent ticket with a single repository call and no error
 * handling of its own, so any failure reaches the caller.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RemoveChildTicketUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<RemoveChildTicketUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        ticketRepository.removeChildTicket(param.ticketId, param.childTicketId)
    }

    data class Param(
        val ticketId: Long,
        val childTicketId: Long,
    )
}
