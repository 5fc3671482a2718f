/*
 * A requester identified by id and name, with a nullable avatar URL and email.
 */
package app.approval.detail

data class ApprovalRequesterUiModel(
    val id: Long,
    val name: String,
    val avatarUrl: String?,
    val email: String?
)
