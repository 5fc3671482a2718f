/*
 * Holds a requester's id and name, with optional avatar URL and email.
 */
package talnero.libraries.approval.lib.data.model

data class ApprovalRequester(
    val id: Long,
    val name: String,
    val avatarUrl: String?,
    val email: String?,
)
