/*
 * Fetches the forward template of a public note from the ticket repository.
 * GetForwardTemplateUseCase calls it for ForwardConversationPublic.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPublicNoteForwardTemplateUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, ForwardTemplateResponse>(dispatcher) {

    /**
     * The Long param is the conversationId carried by that ForwardType.
     */
    override suspend fun execute(param: Long): ForwardTemplateResponse = ticketRepository.getPublicNoteForwardTemplate(param)
}
