/*
 * Fetches the reply template from the ticket repository.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ReplyTemplateResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetReplyTemplateUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, ReplyTemplateResponse>(dispatcher) {

    /**
     * The Long param is passed to getReplyTemplate as is, and the response is returned without
     * changes.
     */
    override suspend fun execute(param: Long): ReplyTemplateResponse = ticketRepository.getReplyTemplate(param)
}
