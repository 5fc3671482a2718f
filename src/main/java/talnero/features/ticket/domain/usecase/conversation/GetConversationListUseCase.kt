/*
 * Fetches one page of a ticket's conversations from the ticket repository and returns the response
 * with its conversations list rebuilt as a new list.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ConversationListResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetConversationListUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GetConversationListUseCase.Param, ConversationListResponse>(
    coroutineDispatcher = dispatcher
) {
    /**
     * offset is nullable and is passed to the repository unchanged, together with perPage, to pick
     * the page.
     */
    data class Param(
        val ticketId: Long,
        val offset: Int?,
        val perPage: Int
    )

    /**
     * copy() keeps every other field of the response. Only conversations is replaced, by a new
     * list built with toList(), so later changes to the repository's list do not show up in the
     * returned one.
     */
    override suspend fun execute(param: Param): ConversationListResponse =
        ticketRepository.getConversationList(
            param.ticketId,
            param.offset,
            param.perPage
        ).let { response ->
            response.copy(
                conversations = response.conversations.toList()
            )
        }
}
