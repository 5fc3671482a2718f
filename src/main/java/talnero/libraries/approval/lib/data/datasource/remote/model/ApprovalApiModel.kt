/*
 * Serializable remote API shape of one approval, with the requester nested as
 * ApprovalRequesterApiModel; every field but id may be null.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApprovalApiModel(
    val id: Long,
    val approvableId: Long?,
    val approvableType: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val approvalJwtToken: String?,
    val member: ApprovalRequesterApiModel?,
)
