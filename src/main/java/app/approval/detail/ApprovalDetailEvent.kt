/*
 * User actions on the approval detail screen, as a closed set: the singleton objects carry no
 * data, while the submit and attachment events carry the chosen status and remark or the
 * attachment's id and file name.
 */
package app.approval.detail

import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

sealed interface ApprovalDetailEvent {
    object ApprovalBackClicked : ApprovalDetailEvent
    object ApprovalAttachmentsExpanded : ApprovalDetailEvent
    object ApprovalReloadClicked : ApprovalDetailEvent
    object ApprovalRetryClicked : ApprovalDetailEvent
    object ApprovalApproveClicked : ApprovalDetailEvent
    object ApprovalRejectClicked : ApprovalDetailEvent
    object ApprovalDismissed : ApprovalDetailEvent

    /**
     * The remark is nullable, so a submit may carry no remark at all.
     */
    data class ApprovalSubmitButtonClicked(
        val status: UpdateApprovalStatus,
        val remark: String?
    ) : ApprovalDetailEvent

    data class AttachmentClicked(
        val attachmentId: Long,
        val fileName: String
    ) : ApprovalDetailEvent
}
