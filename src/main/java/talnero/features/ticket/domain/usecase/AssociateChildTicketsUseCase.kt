/*
 * Links child tickets to a parent ticket through the repository. The dispatcher is handed on to
 * the UseCase base class. A server error from the call goes to RelatedTicketsErrorParser. Only
 * HttpClient2Exception.ServerException is caught, so any other exception reaches the caller
 * unchanged.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.model.AssociateChildTicketsParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.RelatedTicketsErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class AssociateChildTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val relatedTicketsErrorParser: RelatedTicketsErrorParser
) : UseCase<AssociateChildTicketsUseCase.Param, Unit>(dispatcher) {

    /**
     * Carries the parent ticket id together with the payload naming the children to link.
     */
    data class Param(val ticketId: Long, val associateChildTicketsParam: AssociateChildTicketsParam)

    override suspend fun execute(param: Param): Unit {
        try {
            ticketRepository.associateChildTickets(param.ticketId, param.associateChildTicketsParam)
        } catch (se: HttpClient2Exception.ServerException) {
            // parseError never returns; it always throws the mapped error
            relatedTicketsErrorParser.parseError(se)
        }
        /**
         * Reached once the repository call finishes without an exception.
         */
        return Unit
    }
}
