/*
 * Sends a ticket's edited properties to the repository together with the current user's language
 * and returns the updated ticket from the repository. After a successful edit, if the submitted
 * fields include a field named status set to LongValue 4 or 5, it also triggers the app review
 * flow with the CloseTicket action. A server error from the edit goes to
 * CreateEditTicketErrorParser, whose parseError returns Nothing, so that path always ends in a
 * throw. Any other exception, including one from reading the user detail, propagates unchanged.
 */
package talnero.features.ticket.domain.usecase.properties

import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class TicketEditPropertiesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val userInteractor: AuthenticatedUserInteractor,
    private val createEditTicketErrorParser: CreateEditTicketErrorParser,
    private val appReviewUseCase: AppReviewUseCase
) : UseCase<TicketEditPropertiesUseCase.Param, Ticket2>(dispatcher) {

    /**
     * brValidationExcludes is nullable and is passed to the repository request unchanged.
     */
    data class Param(
        val ticketId: Long,
        val ticketProperties: List<FormFieldDomainModel2>,
        val brValidationExcludes: String?
    )

    override suspend fun execute(param: Param): Ticket2 {
        try {
            // The edit runs before the status check, so a failed edit never triggers an app
            // review.
            val ticket = ticketRepository.editTicketProperties(
                EditTicketParam(
                    ticketId = param.ticketId,
                    ticketProperties = param.ticketProperties,
                    brValidationExcludes = param.brValidationExcludes,
                    language = userInteractor.getCurrentUserDetail().language
                )
            )

            // A status of 5 or 4 is reported to the app review as a closed ticket
            val isClosing =
                param.ticketProperties.firstOrNull {
                    // Matches only a field named exactly "status" whose value equals LongValue(5);
                    // a status held as another FormFieldValue type does not count.
                    it.name == "status" && it.value == FormFieldValue.LongValue(5.toLong())
                } != null ||
                    param.ticketProperties.firstOrNull {
                        it.name == "status" && it.value == FormFieldValue.LongValue(4.toLong())
                    } != null

            // The review call runs inside the try, so a ServerException it throws would also be
            // handed to the error parser.
            if (isClosing) {
                appReviewUseCase.invoke(AppReviewUseCase.Param(AppReviewUseCase.UserAction.CloseTicket))
            }
            return ticket
        } catch (serverException: HttpClient2Exception.ServerException) {
            // parseError has return type Nothing, so this return never completes; the caller
            // receives either a typed error or the original exception.
            return createEditTicketErrorParser.parseError(serverException)
        }
    }
}
