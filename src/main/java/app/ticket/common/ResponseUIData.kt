package app.ticket.common

import app.content.UserMessage

/**
 * fromField, toField, noteType and userMessage default to null. isShowProgress and
 * shouldShowFreddyAIButton default to false.
 */
data class ResponseUIData(
    val fromField: FromField? = null,
    val toField: ToField? = null,
    val isShowCCField: Boolean,
    val ccUsers: List<CcField>,
    val isShowBCCField: Boolean,
    val bccUsers: List<BccField>,
    val noteType: NoteType? = null,
    val body: String,
    val isShowCannedResponse: Boolean,
    val isShowSolution: Boolean,
    val isShowAttachment: Boolean,
    val attachments: List<AttachmentField>,
    val responseActions: List<ResponseActionType>,
    val isShowProgress: Boolean = false,
    val userMessage: UserMessage? = null,
    val shouldShowFreddyAIButton: Boolean = false
)
