/*
 * Posts an agent's reply to a ticket. The parameters are validated first, then the device
 * attachments are uploaded to get their ids, and only then is the reply sent through the
 * repository. Server errors from that post are passed to the error parser.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.ReplyType
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser
import talnero.features.ticket.domain.usecase.conversation.util.PostReplyValidation
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class PostReplyUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val postReplyValidation: PostReplyValidation,
    private val conversationErrorParser: ConversationErrorParser,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
) : UseCase<PostReplyUseCase.PostReplyUseCaseParam, Unit>(dispatcher) {

    data class PostReplyUseCaseParam(
        val ticketId: Long,
        val body: String?,
        val fullText: String?,
        val fromEmail: String?,
        val ccEmails: List<String>,
        val bccEmails: List<String>,
        val attachments: List<UserDeviceAttachment2>,
        val sharedAttachments: List<Long>,
        val statusId: String?,
        val initialTicketProperties: List<TicketAgentFormField>,
        val updatedTicketProperties: List<FormFieldDomainModel>?,
        val replyType: ReplyType,
    )

    override suspend fun execute(param: PostReplyUseCaseParam) {
        /**
         * Runs before any upload, so attachments are uploaded only if this returns. The !! on body
         * and fromEmail below still throw NullPointerException if either is null after it.
         */
        postReplyValidation.validateParams(param)

        /**
         * A failed upload throws here, so the reply is never posted without its attachments.
         */
        val attachments = uploadAttachment(param.attachments)

        /**
         * Only ServerException is caught; any other exception from the post propagates unchanged.
         */
        try {
            // A null updatedTicketProperties is sent as an empty list, so the request always
            // carries a list.
            ticketRepository.postReply(
                param.ticketId,
                PostReplyParam(
                    body = param.body!!,
                    fullText = param.fullText,
                    fromEmail = param.fromEmail!!,
                    ccEmails = param.ccEmails,
                    bccEmails = param.bccEmails,
                    ticketProperties = param.updatedTicketProperties ?: emptyList(),
                    attachments = attachments,
                    sharedAttachments = param.sharedAttachments,
                    replyType = param.replyType,
                ),
            )
        } catch (e: HttpClient2Exception.ServerException) {
            // Maps the server error to a domain error and always throws
            conversationErrorParser.parseError(e)
        }
    }

    /**
     * getOrThrow turns a failed result into a thrown exception. On success, each uploaded item is
     * mapped to its id, in the order of the returned list.
     */
    private suspend fun uploadAttachment(list: List<UserDeviceAttachment2>): List<Long> =
        uploadMultipleAttachmentUseCase(list).getOrThrow().map {
            it.id
        }
}
