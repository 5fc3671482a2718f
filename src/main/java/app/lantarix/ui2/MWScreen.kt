package app.lantarix.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.move.WorkspaceMoveViewModel
import theme.ThemeWrapper

/**
 * The workspace move screen: the activity's view model (already in its store) drives
 * MWScreenContent.
 */
@Composable
internal fun MWScreen() {
    val viewModel = viewModel<WorkspaceMoveViewModel>()
    ThemeWrapper {
        val uiState = viewModel.uiState.collectAsState().value
        MWScreenContent(uiState, viewModel::onEvent)
    }
}
