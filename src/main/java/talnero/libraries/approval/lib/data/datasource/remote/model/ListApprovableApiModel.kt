/*
 * Serializable approvable-list entry: required Long id; subject, display ids, priority and nested
 * requester are all nullable.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ListApprovableApiModel(
    val id: Long,
    val subject: String?,
    val displayId: Long?,
    val priority: Long?,
    val humanDisplayId: String?,
    val requester: ApprovalRequesterApiModel?,
)
