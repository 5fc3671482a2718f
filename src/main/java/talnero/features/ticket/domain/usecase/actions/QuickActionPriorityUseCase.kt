/*
 * Changes one ticket's priority by sending a QuickAction.Priority through the repository, run on
 * the dispatcher given to the UseCase base. Only HttpClient2Exception.ServerException is caught
 * and handed to the error parser; any other exception reaches the caller.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class QuickActionPriorityUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val quickActionErrorParser: QuickActionErrorParser,
) : UseCase<QuickActionPriorityUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        try {
            with(param) {
                ticketRepository.quickAction(ticketID, QuickAction.Priority(priority))
            }
        } catch (e: HttpClient2Exception.ServerException) {
            quickActionErrorParser.parseError(e)
        }
    }

    /**
     * Both values go to the repository unchanged, with no range check here.
     */
    data class Param(val ticketID: Long, val priority: Long)
}
