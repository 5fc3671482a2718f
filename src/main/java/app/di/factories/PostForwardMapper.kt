/*
 * Converts the forward composer's ResponseUIData into the parameters that PostForwardUseCase
 * needs. It reads each recipient list as plain email strings and hands the attachment splitting to
 * ResponseArgsMapper.
 */
package app.di.factories

import app.content.StringValue
import app.ticket.common.ResponseUIData
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.ForwardType
import talnero.features.ticket.domain.usecase.conversation.PostForwardUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class PostForwardMapper(
    dispatcher: CoroutineDispatcher,
    private val responsePresentationUtil: ResponseArgsMapper
) : DispatchedMapper<PostForwardMapper.Input, PostForwardUseCase.PostForwardUseCaseParam>(dispatcher) {

    data class Input(
        val ticketId: Long,
        val forwardType: ForwardType,
        val uiData: ResponseUIData
    )

    override suspend fun map(input: Input): PostForwardUseCase.PostForwardUseCaseParam {
        val uiData = input.uiData

        /**
         * The sender email is taken only when the selected option's style is StringValue.Text. A
         * missing From field, no selection, or any other style such as a string resource id gives
         * null.
         */
        val fromEmail = (uiData.fromField?.selectedFromOption?.style as? StringValue.Text)?.text
        val body = uiData.body
        /**
         * A null To field yields an empty list, and these addresses are sent as notifyEmails.
         */
        val toEmails = uiData.toField?.toUsers?.map { it.email } ?: emptyList()
        val ccEmails = uiData.ccUsers.map { it.email }
        val bccEmails = uiData.bccUsers.map { it.email }

        /**
         * The same attachment list is read twice: once for the models and once for the ids.
         */
        val attachments = responsePresentationUtil.toAttachmentModels(uiData.attachments)
        val attachmentsId = responsePresentationUtil.extractAttachmentIds(uiData.attachments)

        return PostForwardUseCase.PostForwardUseCaseParam(
            ticketId = input.ticketId,
            body = body,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            notifyEmails = toEmails,
            attachments = attachments,
            sharedAttachments = attachmentsId,
            forwardType = input.forwardType
        )
    }
}
