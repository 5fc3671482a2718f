/*
 * Holds one approval entry as decoded from the remote API; only id is non-nullable, so any other
 * field may arrive as JSON null.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ModuleApprovalApiModel(
    val id: Long,
    val approvalLevelStatus: Long?,
    val lastRemindedAt: String?,
    val levelId: Long?,
    val member: ApprovalRequesterApiModel?,
    val delegatee: DelegateeApiModel?,
    val memberId: Long?,
    val remark: List<RemarkApiModel>?,
    val responseDetails: ResponseDetailsApiModel?,
    val status: StatusApiModel?,
    val ticketId: Long?,
    val type: TypeApiModel?,
    val updatedAt: String?,
    val user: ApprovalRequesterApiModel?,
    val userId: Long?
)
