/*
 * Builds the starting composer state for forwarding a ticket from a forward template response, the
 * draft arguments and the available email configurations. map gets the From options, the quoted
 * body with signature, the BCC contacts, solution visibility, the default response actions and the
 * template attachments from its injected helpers. It then puts them into one ResponseUIData with
 * the CC, BCC and attachment sections shown.
 */
package app.di.factories

import app.resources.StringResources
import app.content.StringValue
import app.ticket.common.FromField
import app.ticket.common.ResponseUIData
import app.ticket.common.ToField
import app.ticket.common.TicketDraft
import app.ticket.reply.QuoteSignatureFormatter
import app.ticket.reply.ResponseArgsMapper
import attachment.AttachmentMapper
import attachment.CloudAttachmentMapper
import talnero.features.ticket.data.model.EmailConfig
import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.AttachmentItem
import ticket.attachment.CloudAttachmentItemViewModel

class ForwardTemplateMapper(
    dispatcher: CoroutineDispatcher,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val responseUtil: ResponseArgsMapper,
    private val forwardUtil: QuoteSignatureFormatter,
    private val attachmentUiMapper: AttachmentMapper,
    private val cloudAttachmentUiMapper: CloudAttachmentMapper
) : DispatchedMapper<ForwardTemplateMapper.Input, ResponseUIData>(dispatcher) {

    /**
     * isPersonalEmailRepliesEnabled is passed to buildRecipientList as its isForwarding argument,
     * and userDisplayName goes to the same call.
     */
    data class Input(
        val args: TicketDraft.ForwardDraft,
        val response: ForwardTemplateResponse,
        val emailConfigs: List<EmailConfig>,
        val userDisplayName: String,
        val isPersonalEmailRepliesEnabled: Boolean
    )

    override suspend fun map(input: Input): ResponseUIData {
        val template = input.response.template
        val args = input.args

        /**
         * The first destructured value becomes the preselected sender, and the second becomes the
         * full list of sender options.
         */
        val (firstSelectedFromOption, emails) = responseUtil.buildRecipientList(
            emailConfigs = input.emailConfigs,
            properties = args.properties,
            isForwarding = input.isPersonalEmailRepliesEnabled,
            userDisplayName = input.userDisplayName
        )

        val fromField = FromField(
            selectedFromOption = firstSelectedFromOption,
            fromOptions = emails
        )

        /**
         * The To field starts empty with only its label, so the agent picks the forward
         * recipients. CC also starts empty.
         */
        val toField = ToField(
            toLabel = StringValue.StringID(StringResources.toLabel),
            toUsers = emptyList()
        )

        /**
         * Each BCC address in the template becomes a contact through contactFromEmail, in template
         * order.
         */
        val bccContacts = template.bccEmails.map { email ->
            responseUtil.contactFromEmail(email)
        }

        val quoteText = forwardUtil.buildQuoteWithSignature(
            quotedText = template.quotedText,
            signature = input.response.meta.signature
        )

        /**
         * Solution visibility depends on the user's privilege in the draft's workspace.
         */
        val canViewSolutions = userPrivilegeInteractor.canViewSolutions(args.workspaceId)
        val options = responseUtil.buildDefaultOption()

        val attachments = gatherAttachments(
            templateAttachments = template.attachments,
            templateCloudAttachments = template.cloudAttachments
        )

        /**
         * Every section flag is fixed here except isShowSolution, which follows the privilege
         * check.
         */
        return ResponseUIData(
            fromField = fromField,
            toField = toField,
            isShowCCField = true,
            ccUsers = emptyList(),
            isShowBCCField = true,
            bccUsers = bccContacts,
            body = quoteText,
            isShowCannedResponse = true,
            isShowSolution = canViewSolutions,
            isShowAttachment = true,
            attachments = attachments,
            responseActions = options
        )
    }

    /**
     * Regular attachments come before cloud attachments in the combined list, and each group keeps
     * the order its mapper returns.
     */
    private suspend fun gatherAttachments(
        templateAttachments: List<Attachment>,
        templateCloudAttachments: List<CloudAttachment>
    ): List<AttachmentItem> = buildList {
        this += mapAttachments(attachments = templateAttachments)
        this += mapCloudAttachments(attachments = templateCloudAttachments)
    }

    /**
     * Both helpers call their mapper with a wrapped input and cast the result to the list type the
     * composer expects.
     */
    private suspend fun mapAttachments(
        attachments: List<Attachment>
    ): List<AttachmentItem> = attachmentUiMapper(
        input = AttachmentMapper.AttachmentInput(attachments = attachments)
    ) as List<AttachmentItem>

    private suspend fun mapCloudAttachments(
        attachments: List<CloudAttachment>
    ): List<CloudAttachmentItemViewModel> = cloudAttachmentUiMapper(
        input = CloudAttachmentMapper.CloudAttachmentInput(cloudAttachments = attachments)
    ) as List<CloudAttachmentItemViewModel>
}
