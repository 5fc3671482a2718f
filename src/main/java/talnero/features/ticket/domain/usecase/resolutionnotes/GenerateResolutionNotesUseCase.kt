/*
 * Passes the ticket id and regenerate flag straight to TicketRepository.generateResolutionNotes
 * and returns its response unchanged.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes

import talnero.features.ticket.data.model.freddy.GenerateFreddyTextResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GenerateResolutionNotesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GenerateResolutionNotesUseCase.Param, GenerateFreddyTextResponse>(dispatcher) {

    override suspend fun execute(param: Param): GenerateFreddyTextResponse = ticketRepository.generateResolutionNotes(param.ticketId, param.regenerate)

    /**
     * regenerate defaults to true, so callers that omit it send true to the repository;
     * FreddyGenerateResolutionNotesUseCase always sets it explicitly.
     */
    data class Param(val ticketId: Long, val regenerate: Boolean = true)
}
