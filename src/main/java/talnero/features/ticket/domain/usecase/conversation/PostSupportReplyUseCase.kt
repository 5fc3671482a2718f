/*
 * Posts a support reply on a ticket. The parameters are validated first, then the attachments are
 * uploaded and only their returned ids are kept. Finally the body and those ids are sent to the
 * ticket repository under the given ticket id.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.PostSupportReplyParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.PostSupportReplyValidation
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class PostSupportReplyUseCase(
    dispatcher: CoroutineDispatcher,
    private val postSupportReplyValidation: PostSupportReplyValidation,
    private val ticketRepository: TicketRepository,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase
) : UseCase<PostSupportReplyUseCase.PostSupportReplyUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: PostSupportReplyUseCaseParam) {
        postSupportReplyValidation.validateParams(param)

        // Uploading comes after validation, so a missing body fails before any attachment is sent.
        val attachmentIds = uploadAttachment(param.attachments)

        // The non-null assertion relies on validateParams having already thrown for a null or
        // empty body.
        val body = param.body!!

        ticketRepository.postSupportReply(
            param.ticketId,
            PostSupportReplyParam(
                body,
                attachmentIds
            )
        )
    }

    /**
     * If the upload fails, getOrThrow throws, so no reply is posted. The ids come out in the same
     * order as the upload result.
     */
    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>) =
        uploadMultipleAttachmentUseCase(attachments)
            .getOrThrow()
            .map { attachment -> attachment.id }

    data class PostSupportReplyUseCaseParam(
        val ticketId: Long,
        val body: String?,
        val attachments: List<UserDeviceAttachment2>
    )
}
