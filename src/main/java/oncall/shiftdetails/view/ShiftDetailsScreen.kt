/*
 * Gets the ShiftDetailsViewModel, collects its uiState as Compose state inside ThemeWrapper, and
 * renders ShiftDetailScreenContent, sending its events back to handleEvent.
 */
package oncall.shiftdetails.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import oncall.shiftdetails.ShiftDetailsViewModel
import theme.ThemeWrapper

@Composable
fun ShiftDetailsScreen() {
    val viewModel = viewModel<ShiftDetailsViewModel>()

    ThemeWrapper {
        val state = viewModel.uiState.collectAsState().value
        ShiftDetailScreenContent(state, viewModel::handleEvent)
    }

}
