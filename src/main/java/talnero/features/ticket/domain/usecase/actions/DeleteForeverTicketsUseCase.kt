/*
 * Permanently deletes tickets by forwarding the ids and the isArchived flag unchanged to the
 * repository's deleteForeverTickets.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteForeverTicketsUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<DeleteForeverTicketsUseCase.Param, Unit>(dispatcher) {

    /**
     * No check is made here, so an empty or duplicate id list reaches the repository as given.
     */
    data class Param(val ids: List<Long>, val isArchived: Boolean)

    override suspend fun execute(param: Param) {
        ticketRepository.deleteForeverTickets(param.ids, param.isArchived)
    }
}
