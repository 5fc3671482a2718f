/*
 * Display fields for one user, of which only avatarUrl is nullable.
 */
package profile

data class ProfileUserUiModel(
    val id: String,
    val name: String,
    val email: String,
    val avatarUrl: String?
)
