/*
 * Closes a list of tickets through the repository and, only if that call returns normally, records
 * a close-ticket action with the app review use case; server-side HTTP failures go to a dedicated
 * error parser.
 */
package talnero.features.ticket.domain.usecase.actions

import androidx.annotation.VisibleForTesting
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.CloseTicketsErrorParser
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class CloseTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val closeTicketsErrorParser: CloseTicketsErrorParser,
    @get:VisibleForTesting val appReviewUseCase: AppReviewUseCase
) : UseCase<CloseTicketsUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        try {
            ticketRepository.closeTickets(param.ticketIDs)
            // This call is inside the same try block, so a ServerException thrown here also goes
            // to the close-tickets parser.
            appReviewUseCase(AppReviewUseCase.Param(AppReviewUseCase.UserAction.CloseTicket))
        } catch (e: HttpClient2Exception.ServerException) {
            closeTicketsErrorParser.parseError(e)
        }
    }

    data class Param(
        val ticketIDs: List<Long>,
    )
}
