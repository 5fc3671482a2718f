/*
 * Adds a note to a ticket: the request is validated, the device attachments are uploaded, and then
 * the repository receives the note along with the new attachment ids and the already shared ones.
 * Only server errors from that last repository call go to the conversation error parser.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.AddNoteParam
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.AddNoteValidation
import talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class AddNoteUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val addNoteValidation: AddNoteValidation,
    private val conversationErrorParser: ConversationErrorParser,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase
) : UseCase<AddNoteUseCase.AddNoteUseCaseParam, Unit>(dispatcher) {

    /**
     * Order matters: validation runs before any upload, so a rejected request uploads nothing, and
     * uploads finish before the note is sent because the note needs their ids.
     */
    override suspend fun execute(param: AddNoteUseCaseParam) {
        addNoteValidation.validateParams(param)

        val attachmentIds = uploadAttachment(param.attachments)
        // The try covers only addNote, so failures from validation or uploads propagate unchanged.
        // A null updatedTicketProperties becomes an empty list, and body is asserted non-null, so
        // a null body here throws NullPointerException.
        try {
            ticketRepository.addNote(
                param.ticketId,
                AddNoteParam(
                    param.body!!,
                    param.notifyEmails,
                    param.updatedTicketProperties.orEmpty(),
                    param.`private`,
                    attachmentIds,
                    param.sharedAttachments
                )
            )
        } catch (exception: HttpClient2Exception.ServerException) {
            // parseError never returns normally; it rethrows the mapped error
            conversationErrorParser.parseError(exception)
        }
    }

    /**
     * Keeps only the id of each upload result, in the order the results come back.
     */
    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>): List<Long> {
        return uploadMultipleAttachmentUseCase(attachments).getOrThrow().map { it.id }
    }

    data class AddNoteUseCaseParam(
        val ticketId: Long,
        val body: String?,
        val notifyEmails: List<String>,
        val attachments: List<UserDeviceAttachment2>,
        val sharedAttachments: List<Long>,
        val `private`: Boolean,
        val statusId: String?,
        val initialTicketProperties: List<TicketAgentFormField>,
        val updatedTicketProperties: List<FormFieldDomainModel>?
    )
}
