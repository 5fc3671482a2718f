package app.approval.detail

import talnero.libraries.approval.lib.data.model.ApprovalModuleType

/**
 * details is a list of label and value rows, so order and duplicate labels are kept, unlike a Map.
 * showAttachments is independent of attachments being empty.
 */
data class ApprovalDetailOverview(
    val approvalId: Long,
    val moduleDisplayName: String,
    val moduleId: Long,
    val moduleType: ApprovalModuleType,
    val isModuleIconVisible: Boolean,
    val isApprovalButtonsVisible: Boolean,
    val title: String,
    val requestedOn: String,
    val requester: ApprovalRequesterUiModel,
    val priority: String,
    val description: String,
    val attachments: List<AttachmentUIModel>,
    val showAttachments: Boolean,
    val details: List<ModulePropertiesUIModel>,
    val requesterText: String,
    val propertiesTitle: String
)
