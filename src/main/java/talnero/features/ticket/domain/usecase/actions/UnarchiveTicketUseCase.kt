/*
 * Forwards a single ticket id to the repository's unarchiveTicket call without checks of its own,
 * handing the dispatcher to the UseCase base.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UnarchiveTicketUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<UnarchiveTicketUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) =
        ticketRepository.unarchiveTicket(param.ticketId)

    /**
     * Holds one id per call, unlike the id list taken by UnSpamTicketsUseCase.
     */
    data class Param(val ticketId: Long)
}
