/*
 * Restores the tickets whose ids are given by passing the list unchanged to the repository in one
 * call; no check for an empty or duplicated list is made here.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RestoreTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<RestoreTicketsUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        ticketRepository.restoreTickets(param.ids)
    }

    data class Param(val ids: List<Long>)
}
