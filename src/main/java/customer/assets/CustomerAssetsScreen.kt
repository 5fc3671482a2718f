/*
 * Connects the screen's view model to the stateless content. The ui state flow is collected, so
 * each new state recomposes the content, and events go back through handleEvent. The caller owns
 * the list and refresh states.
 */
package customer.assets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.customer4.CustomerAssetsViewModel
import app.obrenex.ObreNexUiState
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun CustomerAssetsScreen(
    lazyListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    swipeEnabled: Boolean
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same view
    // model is reused across recompositions.
    val viewModel: CustomerAssetsViewModel = viewModel()
    val uiState: ObreNexUiState by viewModel.uiState.collectAsState()
    CustomerAssetsContent(
        uiState = uiState,
        handleEvent = viewModel::handleEvent,
        lazyListState = lazyListState,
        swipeRefreshState = swipeRefreshState,
        swipeEnabled = swipeEnabled
    )
}
