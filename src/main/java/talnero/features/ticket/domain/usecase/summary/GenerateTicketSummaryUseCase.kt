/*
 * Requests a ticket summary from the repository by passing the ticket id and the regenerate and
 * detailed flags straight through, and returns the repository's response unchanged. The
 * socket-based summary use case calls it once the summary channel is subscribed.
 */
package talnero.features.ticket.domain.usecase.summary

import talnero.features.ticket.data.model.freddy.GenerateFreddyTextResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GenerateTicketSummaryUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GenerateTicketSummaryUseCase.Param, GenerateFreddyTextResponse>(dispatcher) {

    data class Param(
        val ticketId: Long,
        val regenerate: Boolean,
        val detailed: Boolean,
    )

    override suspend fun execute(param: Param): GenerateFreddyTextResponse {
        return ticketRepository.generateTicketSummary(
            param.ticketId,
            param.regenerate,
            param.detailed,
        )
    }
}
