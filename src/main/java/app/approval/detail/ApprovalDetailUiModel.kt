package app.approval.detail

/** The approvals tab of the approval detail screen: the module's approval levels in order. */
data class ApprovalDetailUiModel(
    val stages: List<StageApprovalUIModel>
)
