/*
 * Deletes tickets by passing the id list straight to the repository's deleteTickets. Unlike
 * DeleteForeverTicketsUseCase, it sends no archived flag.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteTicketsUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<DeleteTicketsUseCase.Param, Unit>(dispatcher) {

    /**
     * Ids are forwarded without filtering.
     */
    data class Param(val ids: List<Long>)

    override suspend fun execute(param: Param) {
        ticketRepository.deleteTickets(param.ids)
    }
}
