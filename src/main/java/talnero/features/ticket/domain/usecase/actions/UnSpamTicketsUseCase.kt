/*
 * Passes a list of ticket ids to the repository's unSpamTickets call and returns Unit, handing the
 * dispatcher to the UseCase base.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UnSpamTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<UnSpamTicketsUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        return ticketRepository.unSpamTickets(param.ids)
    }

    /**
     * Ids are forwarded as given, so an empty list or duplicate ids reach the repository
     * unchanged.
     */
    data class Param(val ids: List<Long>)
}
