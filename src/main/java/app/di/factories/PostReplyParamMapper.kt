/*
 * Converts what the reply composer holds, plus the ticket id, status, properties and full text,
 * into the parameter object for posting a reply. The sender, body and CC/BCC addresses are read
 * straight from ResponseUIData. Attachments pass through ResponseArgsMapper twice: once into
 * attachment models and once into shared attachment ids. Only the reply type branches on the
 * input.
 */
package app.di.factories

import app.content.StringValue
import app.ticket.common.ReplyNoteType
import app.ticket.common.ResponseUIData
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.ReplyType
import talnero.features.ticket.domain.usecase.conversation.PostReplyUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds [PostReplyUseCase.PostReplyUseCaseParam] from ticket properties + resolved UI field data,
 * branching on whether this is a public reply or a private note. A private note's recipients
 * are the To field's users.
 */
class PostReplyParamMapper(
    dispatcher: CoroutineDispatcher,
    private val responsePresentationUtil: ResponseArgsMapper,
) : DispatchedMapper<PostReplyParamMapper.Input, PostReplyUseCase.PostReplyUseCaseParam>(dispatcher) {

    /**
     * statusId, fullText and updatedTicketProperties may be null and are forwarded as given, with
     * no defaulting here.
     */
    data class Input(
        val ticketId: Long,
        val statusId: String?,
        val initialTicketProperties: List<TicketAgentFormField>,
        val updatedTicketProperties: List<FormFieldDomainModel>?,
        val uiData: ResponseUIData,
        val replyUIType: ReplyNoteType,
        val fullText: String?,
    )

    override suspend fun map(data: Input): PostReplyUseCase.PostReplyUseCaseParam =
        buildParam(data)

    private suspend fun buildParam(input: Input): PostReplyUseCase.PostReplyUseCaseParam {
        val uiData = input.uiData
        /**
         * The sender is set only when the selected option's style is a plain StringValue.Text. A
         * StringID style, a missing From field or no selected option all give a null fromEmail.
         */
        val selectedFromOptionString =
            ((uiData.fromField?.selectedFromOption?.style) as? StringValue.Text)?.text
        val bodyText = uiData.body
        /**
         * CC and BCC addresses are sent for both reply types, and an empty user list gives an
         * empty email list.
         */
        val ccEmailIds = uiData.ccUsers.map { it.email }
        val bccEmailIds = uiData.bccUsers.map { it.email }

        val replyUIType: ReplyType = when (input.replyUIType) {
            is ReplyNoteType.ReplyNotePublic -> ReplyType.ReplyTicket
            is ReplyNoteType.ReplyNotePrivate -> {
                // A missing To field yields an empty notify list rather than null.
                val recipients = uiData.toField?.toUsers.orEmpty().map { it.email }
                ReplyType.ReplyNotePrivate(notifyEmails = recipients)
            }
        }

        return PostReplyUseCase.PostReplyUseCaseParam(
            ticketId = input.ticketId,
            body = bodyText,
            fullText = input.fullText,
            fromEmail = selectedFromOptionString,
            ccEmails = ccEmailIds,
            bccEmails = bccEmailIds,
            attachments = responsePresentationUtil.toAttachmentModels(uiData.attachments),
            sharedAttachments = responsePresentationUtil.extractAttachmentIds(uiData.attachments),
            statusId = input.statusId,
            initialTicketProperties = input.initialTicketProperties,
            updatedTicketProperties = input.updatedTicketProperties,
            replyType = replyUIType,
        )
    }
}
