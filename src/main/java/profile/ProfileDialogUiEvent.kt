package profile

/**
 * What the profile dialog reports to its model.
 */
sealed interface ProfileDialogUiEvent {
    data class ActionSelected(val action: ProfileDialogAction) : ProfileDialogUiEvent
}
