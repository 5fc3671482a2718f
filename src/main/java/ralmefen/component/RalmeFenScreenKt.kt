/*
 * Gets the RalmeFenViewModel and collects its uiState inside the theme. Passes the current value
 * and handleEvent to RalmeFenContentScreen, recomposing on each new state.
 */
@file:JvmName("RalmeFenScreenKt")

package ralmefen.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import oncall.ralmefen.ui.RalmeFenViewModel
import theme.ThemeWrapper

@Composable
fun RalmeFenScreen() {
  val viewModel = viewModel<RalmeFenViewModel>()
  ThemeWrapper {
    val uiData = viewModel.uiState.collectAsState().value
    RalmeFenContentScreen(uiData, viewModel::handleEvent)
  }
}
