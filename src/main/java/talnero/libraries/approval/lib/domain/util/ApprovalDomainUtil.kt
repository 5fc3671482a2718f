/*
 * Groups module approvals by level and reduces each group to one StageApproval whose status
 * follows the level's approval type. createStageApprovalsFromApprovals is the entry point. It
 * takes the type from each group's first approval and hands the whole group to
 * getLevelApprovalStatus, which counts statuses and applies a precedence rule for that type.
 */
package talnero.libraries.approval.lib.domain.util

import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.ApprovalType
import talnero.libraries.approval.lib.data.model.ModuleApproval
import talnero.libraries.approval.lib.domain.model.StageApproval
import java.util.EnumMap

class ApprovalDomainUtil {
    /**
     * For EVERYONE, ANYONE and FIRST_RESPONDER only the presence of a status matters, while other
     * types also compare counts. A level where none of the checked statuses appear resolves to
     * CANCELLED.
     */
    private fun getLevelApprovalStatus(approvals: List<ModuleApproval>, approvalType: ApprovalType): ApprovalStatus {
        val statusMap: EnumMap<ApprovalStatus, Int> = EnumMap<ApprovalStatus, Int>(ApprovalStatus::class.java)
        approvals.forEach {
            statusMap[it.status] = (statusMap[it.status] ?: 0)
                .plus(1)
        }
        return when (approvalType) {
            ApprovalType.EVERYONE -> {
                when {
                    // One rejection outweighs everything else, so [APPROVED, REJECTED] gives
                    // REJECTED.
                    statusMap.containsKey(ApprovalStatus.REJECTED) -> ApprovalStatus.REJECTED
                    statusMap.containsKey(ApprovalStatus.REQUESTED) -> ApprovalStatus.REQUESTED
                    statusMap.containsKey(ApprovalStatus.APPROVED) -> ApprovalStatus.APPROVED
                    else -> ApprovalStatus.CANCELLED
                }
            }
            ApprovalType.ANYONE -> {
                when {
                    // One approval is enough, so [REJECTED, APPROVED] gives APPROVED.
                    statusMap.containsKey(ApprovalStatus.APPROVED) -> ApprovalStatus.APPROVED
                    statusMap.containsKey(ApprovalStatus.REQUESTED) -> ApprovalStatus.REQUESTED
                    statusMap.containsKey(ApprovalStatus.REJECTED) -> ApprovalStatus.REJECTED
                    else -> ApprovalStatus.CANCELLED
                }
            }
            ApprovalType.FIRST_RESPONDER -> {
                when {
                    statusMap.containsKey(ApprovalStatus.APPROVED) -> ApprovalStatus.APPROVED
                    statusMap.containsKey(ApprovalStatus.REQUESTED) -> ApprovalStatus.REQUESTED
                    statusMap.containsKey(ApprovalStatus.REJECTED) -> ApprovalStatus.REJECTED
                    else -> ApprovalStatus.CANCELLED
                }
            }
            else -> {
                val approvedCount = statusMap[ApprovalStatus.APPROVED] ?: 0
                val deniedCount = statusMap[ApprovalStatus.REJECTED] ?: 0
                when {
                    // Once nobody is pending, a majority vote decides: 2 approved against 1
                    // rejected gives APPROVED, while a 1–1 tie gives REJECTED.
                    statusMap.containsKey(ApprovalStatus.REQUESTED) -> ApprovalStatus.REQUESTED
                    approvedCount == 0 && deniedCount == 0 -> ApprovalStatus.CANCELLED
                    approvedCount > deniedCount -> ApprovalStatus.APPROVED
                    else -> ApprovalStatus.REJECTED
                }
            }
        }
    }

    /**
     * Groups keep the first-seen order of levelId, and the first approval's type is used for its
     * whole level.
     */
    fun createStageApprovalsFromApprovals(approvals: List<ModuleApproval>): List<StageApproval> =
        approvals.groupBy { it.levelId }.map {
            StageApproval(
                it.key,
                it.value.first().type,
                getLevelApprovalStatus(
                    approvalType = it.value.first().type,
                    approvals = it.value
                ),
                it.value
            )
        }
}
