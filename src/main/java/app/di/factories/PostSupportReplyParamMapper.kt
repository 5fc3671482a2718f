/*
 * Turns a ticket id and the composer's ResponseUIData into the parameters for posting a support
 * reply. Only the body and attachments are read, and the sender, CC, BCC, status and properties
 * are not part of this request.
 */
package app.di.factories

import app.ticket.common.ResponseUIData
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.domain.usecase.conversation.PostSupportReplyUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/** Builds [PostSupportReplyUseCase.PostSupportReplyUseCaseParam] from the reply UI data. */
class PostSupportReplyParamMapper(
    dispatcher: CoroutineDispatcher,
    private val responsePresentationUtil: ResponseArgsMapper,
) : DispatchedMapper<PostSupportReplyParamMapper.Input, PostSupportReplyUseCase.PostSupportReplyUseCaseParam>(dispatcher) {

    data class Input(
        val ticketId: Long,
        val uiData: ResponseUIData,
    )

    override suspend fun map(data: Input): PostSupportReplyUseCase.PostSupportReplyUseCaseParam =
        buildParam(data)

    private suspend fun buildParam(input: Input): PostSupportReplyUseCase.PostSupportReplyUseCaseParam {
        val bodyText = input.uiData.body
        /**
         * Attachments go only through toAttachmentModels. Unlike PostReplyParamMapper, no shared
         * attachment ids are extracted.
         */
        val attachmentModel = responsePresentationUtil.toAttachmentModels(input.uiData.attachments)

        return PostSupportReplyUseCase.PostSupportReplyUseCaseParam(
            ticketId = input.ticketId,
            body = bodyText,
            attachments = attachmentModel
        )
    }
}
