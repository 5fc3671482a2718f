/*
 * Renders the profile dialog from a UI state and adapts its callbacks: a clicked option is wrapped
 * in an ActionSelected event before it reaches the caller's event handler, and dismissal is
 * forwarded unchanged to the caller's onDismiss.
 */
package profiledialog2

import androidx.compose.runtime.Composable

import app.profiledialog.ProfileDialog

import profile.ProfileDialogAction
import profile.ProfileDialogUiEvent
import profile.ProfileDialogUiState

object ProfileDialogContents {
    @Composable
    fun renderProfileDialogContent(
        profileDialogUiState: ProfileDialogUiState,
        handleEvent: (ProfileDialogUiEvent) -> Unit,
        onDismiss: () -> Unit
    ) = ProfileDialog(
        profileDialogUiModel = profileDialogUiState.content,
        onOptionClicked = { action -> handleDialogEvent(handleEvent, action) },
        onDismiss = { invokeDismiss(onDismiss) }
    )

    private fun handleDialogEvent(
        handleEvent: (ProfileDialogUiEvent) -> Unit,
        action: ProfileDialogAction
    ) {
        handleEvent(ProfileDialogUiEvent.ActionSelected(action))
    }

    private fun invokeDismiss(onDismiss: () -> Unit) {
        onDismiss()
    }
}
