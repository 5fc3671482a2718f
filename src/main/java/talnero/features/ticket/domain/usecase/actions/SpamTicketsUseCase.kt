/*
 * Marks the given tickets as spam through one repository call with the id list unchanged; errors
 * are not caught here and reach the caller.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SpamTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<SpamTicketsUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        ticketRepository.spamTickets(param.ids)
    }

    data class Param(val ids: List<Long>)
}
