/*
 * Connects a ProfileMenuPresenter to the profile dialog, sending the presenter's current UI state
 * down and routing dialog events back to its handleEvent.
 */
package profiledialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.profile.ProfileMenuPresenter

import profile.ProfileDialogUiState

object ProfileDialogScreen {
    @Composable
    fun showProfileDialog(
        viewModel: ProfileMenuPresenter,
        onDismiss: () -> Unit
    ) {
        // Reading state through the delegate subscribes this composable, so each new uiState value
        // recomposes the dialog.
        val state: ProfileDialogUiState by viewModel.uiState.collectAsState()
        ProfileDialogContents.renderProfileDialogContent(
            profileDialogUiState = state,
            handleEvent = viewModel::handleEvent,
            onDismiss = onDismiss
        )
    }
}
