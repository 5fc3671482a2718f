/*
 * A closed set of approval UI actions, so a when over them must handle every case. Only opening an
 * item and submitting carry data.
 */
package approval.ui

import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

sealed interface ApprovalItemEvent {
    data class OnClickApprovalItem(val approvalUIModel: ApprovalUIModel) : ApprovalItemEvent
    object OnRetry : ApprovalItemEvent
    object OnRefresh : ApprovalItemEvent
    object OnDismiss : ApprovalItemEvent
    /**
     * The remark is nullable, so a decision can be submitted without one.
     */
    data class OnClickSubmit(
        val approvalStatus: UpdateApprovalStatus,
        val approvalId: Long,
        val moduleType: ApprovalModuleType,
        val remark: String?
    ) : ApprovalItemEvent
    object OnBackPressed : ApprovalItemEvent
}
