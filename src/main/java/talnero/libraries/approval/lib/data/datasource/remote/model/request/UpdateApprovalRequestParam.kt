package talnero.libraries.approval.lib.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Body of PUT /api/_/approvals/{id}: the UpdateApprovalStatus value (1 approve, 2 reject) and the
 * approver's optional comment.
 */
@Serializable
data class UpdateApprovalRequestParam(
    val status: Long,
    val comment: String?
)
