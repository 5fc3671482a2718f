/*
 * Hosts the EvleRio screen. It obtains the view model, collects its UI state inside the app theme,
 * and passes the state and the event handler to the content composable.
 */
package evlerio.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.ThemeWrapper
import evlerio.ui.EvleRioViewModel
import evlerio.EvleRioScreenContent

@Composable
fun EvleRioScreen() {
        // viewModel returns the same instance across recompositions while the owning
        // ViewModelStoreOwner lives.
        val vo = viewModel<EvleRioViewModel>()
        ThemeWrapper {
            // The delegate recomposes this block on each new state value.
            val state by vo.uiState.collectAsState()
            EvleRioScreenContent(
                uiState = state,
                handleEvent = vo::handleEvent
            )
        }

}
