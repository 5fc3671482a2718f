/*
 * Forwards a ticket by validating the request, uploading the device attachments and then posting
 * the forward through the ticket repository. execute runs these steps in order, so validation
 * comes before any upload and the upload ids exist before the repository call. The new ids are
 * sent in PostForwardParam alongside the already-shared attachment ids.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.ForwardType
import talnero.features.ticket.data.model.PostForwardParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.PostForwardValidation
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class PostForwardUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val postForwardValidation: PostForwardValidation,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase
) : UseCase<PostForwardUseCase.PostForwardUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: PostForwardUseCaseParam) {
        postForwardValidation.validateParams(param)
        val attachmentIds = uploadAttachment(param.attachments)
        // If body or fromEmail is null, the !! operators throw a NullPointerException here, before
        // the repository is called.
        ticketRepository.postForward(
            param.ticketId,
            PostForwardParam(
                param.body!!,
                param.fromEmail!!,
                param.ccEmails,
                param.bccEmails,
                param.notifyEmails,
                attachmentIds,
                param.sharedAttachments,
                param.forwardType
            )
        )
    }

    /**
     * getOrThrow unwraps the upload result, and map keeps only each uploaded item's id, in the
     * order returned.
     */
    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>): List<Long> =
        uploadMultipleAttachmentUseCase(attachments).getOrThrow().map { it.id }

    /**
     * body and fromEmail are nullable in this parameter, but execute needs both to be non-null
     * when it builds PostForwardParam.
     */
    data class PostForwardUseCaseParam(
        val ticketId: Long,
        val body: String?,
        val fromEmail: String?,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val notifyEmails: List<String>,
        val attachments: List<UserDeviceAttachment2>,
        val sharedAttachments: List<Long>,
        val forwardType: ForwardType
    )
}
