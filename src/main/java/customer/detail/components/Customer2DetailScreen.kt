/*
 * Gets the customer detail view model, collects its UI state inside the app theme and renders the
 * screen content, sending each event back to the view model's onEvent.
 */
package customer.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import customerdetail.CustomerDetailViewModel
import theme.ThemeWrapper

@Composable
fun renderScreen() {
    val viewModel: CustomerDetailViewModel = viewModel()
    ThemeWrapper {
        // collectAsState recomposes on each new state.
        val screenState by viewModel.uiState().collectAsState()
        Customer2DetailScreenContent(
            uiState = screenState,
            handleEvent = viewModel::onEvent
        )
    }
}
