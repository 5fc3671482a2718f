/*
 * Fetches one page of requesters for a ticket's conversation list by passing the ticket id and
 * offset straight to the repository.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ConversationRequester
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetConversationListRequesterUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GetConversationListRequesterUseCase.GetConversationListRequesterParam, List<ConversationRequester>>(dispatcher) {

    override suspend fun execute(param: GetConversationListRequesterParam): List<ConversationRequester> {
        return with(param) {
            ticketRepository.getConversationListRequester(ticketId, offset)
        }
    }

    /**
     * The offset is nullable and is forwarded unchanged, so how null is treated is left to the
     * repository.
     */
    data class GetConversationListRequesterParam(
        val ticketId: Long,
        val offset: Int?
    )
}
