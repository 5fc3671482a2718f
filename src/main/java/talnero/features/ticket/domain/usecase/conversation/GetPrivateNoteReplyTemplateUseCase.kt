/*
 * Fetches the reply template of a private note from the ticket repository.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPrivateNoteReplyTemplateUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, PrivateNoteReplyTemplateResponse>(dispatcher) {

    /**
     * The Long param is passed to getPrivateNoteReplyTemplate unchanged, with no checks or
     * conversion.
     */
    override suspend fun execute(param: Long): PrivateNoteReplyTemplateResponse = ticketRepository.getPrivateNoteReplyTemplate(param)
}
