/*
 * Fetches a ticket's conversations as older TicketNote objects, choosing the source by portal.
 * Agent requests go to the paged conversation use case with offset and page size, and the total is
 * read from the response meta count. Requester requests use a separate use case that takes only
 * the ticket id and offset. Both paths unwrap with getOrThrow and convert each item with
 * toV1DataModel, keeping its order.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.v2.data.ticket.mapper.toV1DataModel
import talnero.features.ticket.domain.usecase.conversation.GetConversationListRequesterUseCase
import talnero.features.ticket.domain.usecase.conversation.GetConversationListUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ConversationListV1bridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getConversationListUseCase: GetConversationListUseCase,
    private val getConversationListRequesterUseCase: GetConversationListRequesterUseCase,
) : UseCase<ConversationListV1bridgeUseCase.Param, ConversationListV1bridgeUseCase.TicketNoteList>(dispatcher) {
    /**
     * There is no else branch: because this when is an expression, it compiles only when these two
     * cases cover every Portal value.
     */
    override suspend fun execute(param: Param): TicketNoteList = when (param.portal) {
        Portal.AGENT_PORTAL -> getConversationListUseCase(
            GetConversationListUseCase.Param(
                ticketId = param.ticketId,
                offset = param.offset,
                perPage = param.perPage
            )
        ).getOrThrow().let {
            TicketNoteList(
                conversations = it.conversations.map { conversation ->
                    conversation.toV1DataModel()
                },
                totalNoOfConversations = it.meta.count
            )
        }

        Portal.REQUESTER_PORTAL -> getConversationListRequesterUseCase(
            GetConversationListRequesterUseCase.GetConversationListRequesterParam(
                ticketId = param.ticketId, offset = param.offset
            )
        ).getOrThrow().let {
            // The requester response is mapped as a plain list with no meta. For that reason the
            // total is set to 0, and callers cannot read a real count from it on this path.
            TicketNoteList(
                conversations = it.map { requesterConversation ->
                    requesterConversation.toV1DataModel()
                },
                totalNoOfConversations = 0
            )
        }
    }

    data class TicketNoteList(
        val conversations: List<TicketNote>,
        val totalNoOfConversations: Int,
    )

    /**
     * perPage is used only on the agent path. The nullable offset is passed unchanged to whichever
     * use case runs.
     */
    data class Param(
        val ticketId: Long,
        val offset: Int?,
        val perPage: Int,
        val portal: Portal
    )
}
