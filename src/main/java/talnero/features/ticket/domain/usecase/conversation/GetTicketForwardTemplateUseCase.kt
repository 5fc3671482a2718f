/*
 * Fetches the forward template for a ticket by passing the Long ticket id straight to the ticket
 * repository, with the dispatcher handed to the UseCase base class.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketForwardTemplateUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, ForwardTemplateResponse>(dispatcher) {

    /**
     * Looks up the forward template by ticket id.
     */
    override suspend fun execute(param: Long) = ticketRepository.getForwardTemplate(param)
}
