package app.approval.detail

import app.content.TranslateState

// UI model for the approval detail screen
data class ApprovalDetailUIModel(
    val approvalOverview: ApprovalDetailOverview,
    val approvalDetails: ApprovalDetails,
    val approvalDetailApprovalsUIState: TranslateState<ApprovalDetailUiModel> = TranslateState.Loading
)
