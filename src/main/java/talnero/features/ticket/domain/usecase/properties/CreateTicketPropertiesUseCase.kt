/*
 * Creates a ticket from form field values. Device attachments are uploaded first, and their ids go
 * into the create request along with the shared attachment ids, the validation excludes and the
 * current user's language. After a successful create, a report-issue action is recorded for app
 * review. Server errors from the create call go to the error parser, while upload failures
 * propagate unchanged.
 */
package talnero.features.ticket.domain.usecase.properties

import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class CreateTicketPropertiesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val userInteractor: AuthenticatedUserInteractor,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
    private val createEditTicketErrorParser: CreateEditTicketErrorParser,
    private val appReviewUseCase: AppReviewUseCase,
) : UseCase<CreateTicketPropertiesUseCase.Input, Ticket2>(dispatcher) {
    /**
     * A null attachments list means nothing is uploaded, and a null sharedAttachments list is sent
     * as empty.
     */
    data class Input(
        val ticketProperties: List<FormFieldDomainModel2>,
        val attachments: List<UserDeviceAttachment2>?,
        val sharedAttachments: List<Long>?,
        val brValidationExcludes: String?,
    )

    override suspend fun execute(input: Input): Ticket2 {
        /**
         * This runs outside the try, so an upload failure thrown by getOrThrow bypasses the error
         * parser. For example, uploads returning ids 5 and 9 give [5, 9].
         */
        val attachmentIds =
            input.attachments?.let { attachments ->
                uploadMultipleAttachmentUseCase(attachments)
                    .getOrThrow()
                    .map { it.id }
            } ?: emptyList()

        try {
            val language = userInteractor.getCurrentUserDetail().language
            val sharedAttachments = input.sharedAttachments.orEmpty()

            // The app review update runs only after createTicketProperties returns, so a failed
            // create is never counted as a reported issue.
            return ticketRepository
                .createTicketProperties(
                    CreateTicketParam(
                        input.ticketProperties,
                        attachmentIds,
                        sharedAttachments,
                        input.brValidationExcludes,
                        language,
                    ),
                ).also { updateUserActionForAppReview() }
        } catch (sx: HttpClient2Exception.ServerException) {
            // No return follows the catch, so parseError can never complete normally and must
            // always throw.
            createEditTicketErrorParser.parseError(sx)
        }
    }

    private suspend fun updateUserActionForAppReview() {
        appReviewUseCase(
            AppReviewUseCase.Param(AppReviewUseCase.UserAction.ReportIssue),
        )
    }
}
