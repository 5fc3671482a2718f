package app.approval.detail

import talnero.libraries.approval.lib.data.model.ApprovalModuleType

/**
 * details is a list of string pairs, so order and duplicate first values are kept, unlike a Map.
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
    val attachments: List<TicketAttachment>,
    val showAttachments: Boolean,
    val details: List<Pair<String, String>>,
    val requesterText: String,
    val propertiesTitle: String
)
