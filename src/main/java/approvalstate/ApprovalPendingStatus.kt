package approvalstate

import approval.model.ModuleApprovalItemViewModel
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

/** The status chosen on a row and the row itself, held while the remark sheet is open. */
data class ApprovalPendingStatus(
    val status: UpdateApprovalStatus,
    val item: ModuleApprovalItemViewModel
)
