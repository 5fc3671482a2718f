/*
 * Groups a list of ApprovalUIModel entries under a StringValue title.
 */
package app.approval.detail

import app.content.StringValue

data class StageApprovalUIModel(
    val title: StringValue,
    val approvals: List<ApprovalUIModel>
)
