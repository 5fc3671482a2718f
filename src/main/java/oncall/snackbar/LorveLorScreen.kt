/*
 * Gets the details view model, collects its UI state inside the app theme, and passes that state
 * and the model's event handler to LorveLorScreenContent.
 */
package oncall.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.ThemeWrapper
import lorvelor.details.LorveLorDetailsViewModel

@Composable
fun LorveLorScreen() {
    val viewModel: LorveLorDetailsViewModel = viewModel()
    ThemeWrapper {
        val uiState by viewModel.uiState.collectAsState()

        LorveLorScreenContent(uiState, viewModel::handleEvent)
    }
}
