/*
 * Immutable record of a user's identity, admin and agent flags, approval flags and privilege data,
 * with only the avatar nullable.
 */
package talnero.libraries.user.data.model.user

data class BootstrapMe(
    val userId: Long,
    val avatarUrl: String?,
    val userName: String,
    val userEmail: String,
    val isAdmin: Boolean,
    val isAgent: Boolean,
    val parallelApprovals: Boolean,
    val approvalsWritesToService: Boolean,
    val privileges: List<String>,
    val privilegedWorkspaces: Map<String, List<Int>>
)
