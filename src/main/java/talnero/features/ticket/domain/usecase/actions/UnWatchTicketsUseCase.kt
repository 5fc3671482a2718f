/*
 * Forwards one ticket id and one user id to the repository's unWatchTicket call, handing the
 * dispatcher to the UseCase base.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UnWatchTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<UnWatchTicketsUseCase.Param, Unit>(dispatcher) {

    /**
     * The expression body gives execute the return type of unWatchTicket, which must fit the
     * declared Unit output.
     */
    override suspend fun execute(param: Param) =
        ticketRepository.unWatchTicket(
            param.ticketID,
            param.userID
        )

    data class Param(val ticketID: Long, val userID: Long)
}
