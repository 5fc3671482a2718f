/*
 * Summarises an approvable item for list display; its requester may be null.
 */
package talnero.libraries.approval.lib.data.model

data class ListApprovable(
    val id: Long,
    val subject: String,
    val displayId: Long,
    val priority: ApprovalPriority,
    val humanDisplayId: String,
    val requester: ApprovalRequester?,
)
