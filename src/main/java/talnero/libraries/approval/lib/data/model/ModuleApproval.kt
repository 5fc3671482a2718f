/*
 * Immutable approval record; member and user are required objects, while memberId and userId are
 * separate nullable Longs that nothing here keeps matched.
 */
package talnero.libraries.approval.lib.data.model

import java.time.ZonedDateTime

data class ModuleApproval(
    val id: Long,
    val member: ApprovalRequester,
    val status: ApprovalStatus,
    val user: ApprovalRequester,
    val delegatee: Delegatee?,
    val levelId: Long,
    val type: ApprovalType,
    val lastRemindedAt: ZonedDateTime?,
    val memberId: Long?,
    val remark: List<Remark>?,
    val responseDetails: ResponseDetails?,
    val approvalLevelStatus: ApprovalStatus?,
    val updatedAt: ZonedDateTime?,
    val userId: Long?
)
