/*
 * Sets one ticket's status through the repository as a quick action, then, when the new status is
 * 4 or 5, asks the app review use case to handle a CloseTicket user action. Both calls sit in one
 * try block, so a ServerException from either goes to the error parser, and a failed status update
 * skips the review call.
 */
package talnero.features.ticket.domain.usecase.actions

import androidx.annotation.VisibleForTesting
import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class QuickActionStatusUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val quickActionErrorParser: QuickActionErrorParser,
    @get:VisibleForTesting
    val appReviewUseCase: AppReviewUseCase,
) : UseCase<QuickActionStatusUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        try {
            with(param) {
                ticketRepository.quickAction(ticketID, QuickAction.Status(status))
                // Comparing the decimal string works like comparing the number: 5L gives "5" and
                // matches, while 45L gives "45" and does not.
                val statusRate = status.toString()
                // Statuses 4 and 5 count as closing the ticket for the app review prompt
                if (statusRate == "5" || statusRate == "4") {
                    appReviewUseCase.invoke(
                        AppReviewUseCase.Param(
                            userAction = AppReviewUseCase.UserAction.CloseTicket
                        )
                    )
                }
            }
        } catch (e: HttpClient2Exception.ServerException) {
            quickActionErrorParser.parseError(e)
        }
    }

    data class Param(val ticketID: Long, val status: Long)
}
