/*
 * Holds one approval record with its approvable item, module type, status, timestamps and the
 * member, user and level involved.
 */
package talnero.libraries.approval.lib.data.model

import java.time.ZonedDateTime

/**
 * createdAt, memberId and token are required, while account, level, user, approval type and the
 * other timestamps may be absent.
 */
data class ApprovalDetail(
    val id: Long,
    val approvable: DetailApprovable,
    val approvableId: Long,
    val accountId: Long?,
    val approvableType: ApprovalModuleType,
    val approvalStatus: ApprovalStatus,
    val approvalType: Long?,
    val createdAt: ZonedDateTime,
    val lastRemindedAt: ZonedDateTime?,
    val levelId: Long?,
    val memberId: Long,
    val token: String,
    val triggeredAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?,
    val userId: Long?
)
