/*
 * Turns email configurations, form fields, validation errors, attachment lists and ticket drafts
 * into the option models, messages and arguments used by the reply and note screens.
 * buildRecipientList offers every active sender address and preselects one from configs matching
 * the ticket's department, while buildRecipientOptions puts a fixed default entry ahead of masked
 * agent options. The held Context resolves string resources for snackbar errors and agent option
 * labels. The remaining methods are stateless conversions: attachment items to ids or upload
 * models, and a draft to post-response arguments or a compose screen type.
 */
package app.ticket.reply

import android.content.Context

import app.args.UserItem

import attachment2.AttachmentMapper.Companion.toUserDeviceAttachment
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

import app.content.OptionModel
import app.content.StringValue.StringID
import app.content.UserMessage
import app.content.resolve
import app.content.toText

import com.talnero.helpdesk.R

import app.ticket.common.ComposeScreen
import app.ticket.common.ReplyNoteType
import app.ticket.common.TicketDraft

import qf.TicketEditArgs

import talnero.features.ticket.data.model.EmailConfig
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.model.PostResponseError
import talnero.features.ticket.domain.model.ValidationErrorField
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.data.model.AdditionalAction
import talnero.libraries.form.lib.data.model.FormFieldType

import ticket.attachment.Attachment2
import ticket.attachment.AttachmentItem
import ticket.attachment.AttachmentSource
import ticket.attachment.CloudAttachmentItemViewModel

class ResponseArgsMapper(private val context: Context) {

    fun buildRecipientList(
        emailConfigs: List<EmailConfig>,
        properties: List<TicketAgentFormField>,
        isForwarding: Boolean,
        userDisplayName: String,
    ): Pair<OptionModel?, List<OptionModel>> {
        // The department id is read only when the default_department field is a dropdown;
        // otherwise dept is null and only configs without a department are searched for the
        // default.
        val dept = properties
            .find { it.fieldTypeName == "default_department" }
            ?.fieldType
            ?.let { (it as? FormFieldType.DropDown)?.value }

        // Configs of the ticket's department, or those without a department when none match
        val relevantConfigs = dept?.let { deptId ->
            emailConfigs.takeIf { list -> list.any { it.departmentId == deptId } }
                ?.filter { it.departmentId == deptId }
        } ?: emailConfigs.filter { it.departmentId == null }

        // The preselected config must be active and primary within relevantConfigs. Example:
        // department 5 with configs A (department 5, active, primary) and B (no department) picks
        // A; if no config had department 5, only B would be searched.
        val mainEmail = relevantConfigs.firstOrNull { it.active && it.primaryRole }
        var defaultSelected: OptionModel? = null

        // Options list every active config whatever its department, so relevantConfigs only
        // decides which option is preselected; because mainEmail must be active, a found mainEmail
        // is always among these options.
        val options = emailConfigs.filter { it.active }.map { alias ->
            val name = if(isForwarding) {
                userDisplayName
            } else {
                alias.name
            }
            val option = OptionModel(alias.replyEmail, "$name <${alias.replyEmail}>".toText())
            if (alias == mainEmail) {
                defaultSelected = option
            }
            option
        }

        // Falls back to the first active option when no active primary config matched, and to null
        // when no config is active at all.
        return Pair(defaultSelected ?: options.firstOrNull(), options)
    }

    /**
     * Drops options whose id is "2" and keeps the others' ids; each label is the given string
     * resource formatted with the option's resolved style text. A null input list gives null.
     */
    private fun buildAgentOptions(fromFieldName: Int, fromFieldOptions: List<OptionModel>?) =
        fromFieldOptions?.filter { it.id != "2" }
            ?.map {
                OptionModel(it.id, StringID(id = fromFieldName, args = listOf(it.style.resolve(context))))
            }

    /**
     * Returns a single entry with id "-1", using the select-option string when forwarding and the
     * default-option string otherwise.
     */
    fun buildDefaultOption(isForward: Boolean = false) =
        listOf(OptionModel("-1", StringID(id = if (isForward) R.string.from_field_select_option else R.string.from_field_default_option)))

    fun buildRecipientOptions(
        canSeeSensitiveInfo: Boolean,
        fromFieldOptions: List<OptionModel>?,
        isForward: Boolean = false
    ): List<OptionModel> {
        val optionList: MutableList<OptionModel> = mutableListOf()
        // The default entry always comes first. Example: canSeeSensitiveInfo true with option ids
        // 1, 2 and 3 yields ids -1, 1 and 3; with it false, or with null options, only -1 is
        // returned.
        optionList.addAll(buildDefaultOption(isForward))
        if (canSeeSensitiveInfo) {
            // Forward and reply use different mask templates for the agent labels.
            val fromFieldName = if (isForward) R.string.forward_from_field_mask_option_agent else R.string.reply_from_field_mask_option_agent
            buildAgentOptions(fromFieldName, fromFieldOptions)?.let {
                optionList.addAll(it)
            }
        }
        return optionList
    }

    fun toSnackBarError(error: PostResponseError.ValidationError): UserMessage {
        // An empty To field reuses the from-email message template with the To label as its
        // argument, while an invalid To, Cc or Bcc field shares the invalid-email template with
        // the matching label.
        val text = when (error.field) {
            ValidationErrorField.FROM_FIELD -> {
                StringID(id = R.string.reply_no_valid_from_email_message, args = listOf(context.getString(R.string.reply_no_valid_from_email_expanded)))
            }
            ValidationErrorField.TO_FIELD_EMPTY -> {
                StringID(id = R.string.reply_no_valid_from_email_message, args = listOf(context.getString(R.string.reply_to_recipient_label)))
            }
            ValidationErrorField.TO_FIELD_INVALID -> {
                StringID(id = R.string.reply_invalid_email_message, args = listOf(context.getString(R.string.reply_to_recipient_label)))
            }
            ValidationErrorField.CC_FIELD -> {
                StringID(id = R.string.reply_invalid_email_message, args = listOf(context.getString(R.string.reply_cc_recipient_label)))
            }
            ValidationErrorField.BCC_FIELD -> {
                StringID(id = R.string.reply_invalid_email_message, args = listOf(context.getString(R.string.reply_bcc_recipient_label)))
            }
            ValidationErrorField.BODY_FIELD -> {
                StringID(id = R.string.reply_empty_body_error)
            }
        }
        return UserMessage(text, UserMessage.Style.SNACK_BAR)
    }

    /**
     * Uses the bare address for the first three UserItem arguments and null for the last; in
     * buildPostResponse these positions take name, email, id and avatar URL.
     */
    fun contactFromEmail(email: String): UserItem {
        return UserItem(
            email,
            email,
            email,
            null
        )
    }

    fun extractAttachmentIds(attachments: List<AttachmentItem>): List<Long> {
        // Only cloud and Attachment2 items contribute ids, converted to Long and kept in list
        // order; items of any other type are skipped.
        return attachments.mapNotNull { attachment ->
            when (attachment) {
                is CloudAttachmentItemViewModel -> attachment.id
                is Attachment2 -> attachment.id
                else -> null
            }?.toLong()
        }
    }

    /**
     * Keeps only items that implement AttachmentSource and converts each with the
     * toUserDeviceAttachment extension; other items are left out.
     */
    fun toAttachmentModels(attachments: List<AttachmentItem>): List<UserDeviceAttachment2> {
        return attachments
            .filterIsInstance<AttachmentSource>()
            .map { it.toUserDeviceAttachment() }
    }

    /**
     * A null attachments list becomes empty. isGetUpdatedTicketPropertiesWithoutMakingApiCall is
     * always false and notificationAction always null.
     */
    fun buildPostResponse(
        portal: Portal,
        status: String?,
        errorIds: List<AdditionalAction>?,
        responseArgs: TicketDraft,
        attachments: List<TicketAgentFormField>?,
    ): TicketEditArgs = TicketEditArgs(
        ticketDisplayId = responseArgs.ticketId.toString(),
        portal = portal,
        ticketType = responseArgs.type,
        requester = responseArgs.requester
            ?.let { UserItem(it.name, it.email, it.id, it.avatarUrl) },
        subject = responseArgs.subject,
        tags = responseArgs.ticketFields?.filterNotNull(),
        ticketProperties = attachments ?: emptyList(),
        statusToBeUpdated = status,
        isGetUpdatedTicketPropertiesWithoutMakingApiCall = false,
        approvalStatus = responseArgs.approvalStatus,
        additionActions = errorIds,
        notificationAction = null,
        ticketWorkspaceId = responseArgs.workspaceId?.toLong(),
        isConversationsEmpty = responseArgs.isConversationsEmpty,
    )

    /**
     * Public replies map to TICKET_REPLY and private-note replies to PRIVATE_NOTE_REPLY; new
     * tickets, notes and any other draft all end in ADD_EDIT_NOTE.
     */
    fun buildResponseType(responseArgs: TicketDraft): ComposeScreen {
        val isPublicReply = responseArgs is TicketDraft.ReplyDraft &&
                responseArgs.replyNoteType is ReplyNoteType.ReplyNotePublic

        // A ReplyDraft whose type is neither public nor private also reaches the final
        // ADD_EDIT_NOTE branch.
        val isReply =
            responseArgs is TicketDraft.ReplyDraft &&
                    responseArgs.replyNoteType is ReplyNoteType.ReplyNotePrivate

        return if (isPublicReply) {
            ComposeScreen.TICKET_REPLY
        } else if (isReply) {
            ComposeScreen.PRIVATE_NOTE_REPLY
        } else if (responseArgs is TicketDraft.NewTicketDraft || responseArgs is TicketDraft.NoteDraft) {
            ComposeScreen.ADD_EDIT_NOTE
        } else {
            ComposeScreen.ADD_EDIT_NOTE
        }
    }
}
