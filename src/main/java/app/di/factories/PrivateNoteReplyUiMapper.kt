/*
 * Builds the composer state for a private note from a prefetched template response, the email
 * configs and the user's privileges. The From field comes from buildRecipientList, and the body is
 * composed from the template's quoted text and signature only. Privilege checks on the draft's
 * workspace decide whether solutions show and which response actions are offered. Attachments
 * start empty, while CC, BCC and canned responses are always shown.
 */
package app.di.factories

import app.content.StringValue
import app.resources.StringResources
import app.ticket.common.FromField
import app.ticket.common.ResponseUIData
import talnero.features.ticket.data.model.EmailConfig
import app.ticket.common.TicketDraft
import app.ticket.common.ToField
import app.ticket.reply.ReplyBodyComposer
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Maps a [PrivateNoteReplyTemplateResponse] into [ResponseUIData]. The template's notify emails
 * fill the To field; CC and BCC come from the template's CC and BCC emails.
 */
class PrivateNoteReplyUiMapper(
    dispatcher: CoroutineDispatcher,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val responseUtil: ResponseArgsMapper,
    private val replyUtil: ReplyBodyComposer,
) : DispatchedMapper<PrivateNoteReplyUiMapper.Input, ResponseUIData>(dispatcher) {

    data class Input(
        val args: TicketDraft.ReplyDraft,
        val response: PrivateNoteReplyTemplateResponse,
        val emailConfigs: List<EmailConfig>,
        val userDisplayName: String,
        val isPersonalEmailRepliesEnabled: Boolean,
    )

    override suspend fun map(data: Input): ResponseUIData =
        buildUiData(data)

    private suspend fun buildUiData(input: Input): ResponseUIData {
        /**
         * isPersonalEmailRepliesEnabled is passed as isForwarding. The call returns the
         * preselected sender and the full option list, destructured in that order.
         */
        val (selectedFromOption, fromOptions) = responseUtil.buildRecipientList(
            emailConfigs = input.emailConfigs,
            properties = input.args.properties,
            isForwarding = input.isPersonalEmailRepliesEnabled,
            userDisplayName = input.userDisplayName
        )

        val fromField = FromField(
            selectedFromOption = selectedFromOption,
            fromOptions = fromOptions
        )

        val prefetch = input.response
        val template = prefetch.template
        val toField = ToField(
            toLabel = StringValue.StringID(StringResources.toLabel),
            toUsers = template.notifyEmails.map { responseUtil.contactFromEmail(it) }
        )

        /**
         * An empty template string is passed, so the note body holds no template text, only the
         * quoted text and signature. ReplyTemplateUiMapper passes the template's own text here
         * instead.
         */
        val rawBody = replyUtil.buildReplyBody(
            template = "",
            quotedText = template.quotedText,
            signature = prefetch.meta.signature
        )

        /**
         * Both privilege checks use the draft's workspaceId, not a value from the template
         * response.
         */
        val isShowSolution = userPrivilegeInteractor.canViewSolutions(input.args.workspaceId)

        val canEdit = userPrivilegeInteractor.canEditTicketProperties(input.args.workspaceId)
        /**
         * The edit privilege and the draft's reply attachments decide which response actions
         * appear.
         */
        val responseActions = responseUtil.buildRecipientOptions(canEdit, input.args.replyAttachments)

        /**
         * attachments starts empty even when the draft has replyAttachments, since those only feed
         * responseActions.
         */
        return ResponseUIData(
            fromField = fromField,
            toField = toField,
            isShowCCField = true,
            ccUsers = template.ccEmails.map { responseUtil.contactFromEmail(it) },
            isShowBCCField = true,
            bccUsers = template.bccEmails.map { responseUtil.contactFromEmail(it) },
            body = rawBody,
            isShowSolution = isShowSolution,
            attachments = emptyList(),
            isShowAttachment = true,
            responseActions = responseActions,
            isShowCannedResponse = true
        )
    }
}
