/*
 * Bundles one user's display data with the list of profile actions shown with it.
 */
package profile

data class ProfileDialogUiModel(
    val user: ProfileUserUiModel,
    val profileDialogActions: List<ProfileDialogAction>
)
