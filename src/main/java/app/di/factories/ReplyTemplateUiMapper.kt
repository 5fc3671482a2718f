/*
 * Builds the composer state for a reply from a prefetched ReplyTemplateResponse, following the
 * same steps as PrivateNoteReplyUiMapper. From options come from the email configs, the body is
 * composed by ReplyBodyComposer, and privilege checks run on the draft's workspace. It differs by
 * putting the template's own text into the body and by setting no To field. CC and BCC users are
 * built from the template's email lists through contactFromEmail.
 */
package app.di.factories

import app.ticket.common.FromField
import app.ticket.common.ResponseUIData
import talnero.features.ticket.data.model.EmailConfig
import app.ticket.common.TicketDraft
import app.ticket.reply.ReplyBodyComposer
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.ReplyTemplateResponse
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher

class ReplyTemplateUiMapper(
    dispatcher: CoroutineDispatcher,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val responseUtil: ResponseArgsMapper,
    private val replyUtil: ReplyBodyComposer,
) : DispatchedMapper<ReplyTemplateUiMapper.Input, ResponseUIData>(dispatcher) {

    data class Input(
        val args: TicketDraft.ReplyDraft,
        val response: ReplyTemplateResponse,
        val emailConfigs: List<EmailConfig>,
        val userDisplayName: String,
        val isPersonalEmailRepliesEnabled: Boolean,
    )

    override suspend fun map(data: Input): ResponseUIData =
        buildUiData(data)

    private suspend fun buildUiData(input: Input): ResponseUIData {
        /**
         * isPersonalEmailRepliesEnabled is passed as isForwarding. The pair is destructured as the
         * preselected sender first, then all sender options.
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
        /**
         * The template text, quoted text and signature are all handed to buildReplyBody, which
         * decides how they are joined.
         */
        val rawBody = replyUtil.buildReplyBody(
            template = prefetch.template.template,
            quotedText = prefetch.template.quotedText,
            signature = prefetch.meta.signature
        )

        val isShowSolution = userPrivilegeInteractor.canViewSolutions(input.args.workspaceId)
        val canEdit = userPrivilegeInteractor.canEditTicketProperties(input.args.workspaceId)
        val responseActions = responseUtil.buildRecipientOptions(canEdit, input.args.replyAttachments)

        /**
         * toField is omitted and takes ResponseUIData's default, so no To users are prefilled.
         * attachments starts empty although the draft's replyAttachments shape responseActions.
         */
        return ResponseUIData(
            fromField = fromField,
            isShowCCField = true,
            ccUsers = prefetch.template.ccEmails.map { responseUtil.contactFromEmail(it) },
            isShowBCCField = true,
            bccUsers = prefetch.template.bccEmails.map { responseUtil.contactFromEmail(it) },
            body = rawBody,
            isShowSolution = isShowSolution,
            attachments = emptyList(),
            isShowAttachment = true,
            responseActions = responseActions,
            isShowCannedResponse = true,
        )
    }
}
