/*
 * Holds one immutable snapshot of a response editor's state: from and to fields, CC and BCC
 * visibility and users, note type, body text, and flags that show canned responses, solutions,
 * attachments and an assistant button. It also holds progress and an optional user message.
 * Callers may leave out the fields that have defaults.
 */
package app.ticket.common

import app.args.UserItem
import app.content.OptionModel
import app.content.UserMessage
import ticket.attachment.AttachmentItem

data class ResponseUIData(
    val fromField: FromField? = null,
    val toField: ToField? = null,
    val isShowCCField: Boolean,
    val ccUsers: List<UserItem>,
    val isShowBCCField: Boolean,
    val bccUsers: List<UserItem>,
    val noteType: NoteType? = null,
    val body: String,
    val isShowCannedResponse: Boolean,
    val isShowSolution: Boolean,
    val isShowAttachment: Boolean,
    val attachments: List<AttachmentItem>,
    val responseActions: List<OptionModel>,
    val isShowProgress: Boolean = false,
    val userMessage: UserMessage? = null,
    val isFreddyAIButtonShown: Boolean = false
)
