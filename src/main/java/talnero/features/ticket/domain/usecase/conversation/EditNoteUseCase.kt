/*
 * Edits a ticket conversation note in one sequence: it validates the parameters, uploads new
 * device attachments, deletes and updates the listed already-uploaded attachments, then sends the
 * edited body to the repository. Each step runs only after the previous call returns without
 * throwing, so a failure stops before the note itself is edited.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.EditNoteParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.EditNoteValidation
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.usecase.DeleteMultipleAttachmentUseCase
import talnero.libraries.common.business.domain.usecase.UpdateMultipleAttachmentUseCase
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class EditNoteUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val editNoteValidation: EditNoteValidation,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
    private val deleteMultipleAttachmentUseCase: DeleteMultipleAttachmentUseCase,
    private val updateMultipleAttachmentUseCase: UpdateMultipleAttachmentUseCase
) : UseCase<EditNoteUseCase.EditNoteUseCaseParam, Unit>(dispatcher) {

    /**
     * Uploading has to come before the edit, because the repository call needs the server ids that
     * the upload returns.
     */
    override suspend fun execute(param: EditNoteUseCaseParam) {
        with(param) {
            editNoteValidation.validateParams(param)

            val uploadedAttachmentIds = uploadAttachment(attachments)
            // Newly uploaded ids come first, then the ids that were already uploaded; for example,
            // uploads returning [7, 8] with existing [3] give [7, 8, 3].
            val allAttachmentIds = uploadedAttachmentIds + param.uploadedAttachments

            // The delete and update results are unwrapped here, so their failures surface before
            // the note is saved.
            deleteMultipleAttachmentUseCase.invoke(param.deleteUploadedAttachmentIds).getOrThrow()

            // Updates are scoped to this conversation's id, unlike the delete call, which receives
            // only the ids.
            updateMultipleAttachmentUseCase.invoke(
                UpdateMultipleAttachmentUseCase.Param(
                    conversationId,
                    param.updateUploadedAttachmentIds
                )
            ).getOrThrow()

            // The body is force-unwrapped, so a null body throws NullPointerException at this
            // point, after the attachment calls have already run.
            ticketRepository.editNote(
                conversationId,
                EditNoteParam(
                    body!!,
                    allAttachmentIds,
                    sharedAttachments
                )
            )
        }
    }

    /**
     * Maps each upload result to its id, keeping the order in which the results are returned.
     */
    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>): List<Long> {
        return uploadMultipleAttachmentUseCase(attachments).getOrThrow().map {
            it.id
        }
    }

    data class EditNoteUseCaseParam(
        val conversationId: Long,
        val body: String?,
        val uploadedAttachments: List<Long>,
        val attachments: List<UserDeviceAttachment2>,
        val sharedAttachments: List<Long>,
        val updateUploadedAttachmentIds: List<Long>,
        val deleteUploadedAttachmentIds: List<Long>,
    )
}
