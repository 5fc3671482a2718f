package app.approval.detail

import app.content.TranslateState

// UI model for the approval detail screen
internal data class ApprovalDetailUIModel(
    val approvalOverview: ApprovalDetailOverview,
    val approvalDetails: ApprovalDetails,
    val approvalDetailApprovalsUIState: TranslateState<List<ApprovalTrailDetail>> = TranslateState.Loading
)
