/*
 * Stores a summary text for a ticket by forwarding the id and the text to the repository, and
 * produces no value of its own.
 */
package talnero.features.ticket.domain.usecase.summary

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SaveTicketSummaryUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<SaveTicketSummaryUseCase.Param, Unit>(dispatcher) {

    data class Param(
        val ticketId: Long,
        val summary: String,
    )

    override suspend fun execute(param: Param) {
        ticketRepository.saveTicketSummary(
            param.ticketId,
            param.summary,
        )
    }

}
