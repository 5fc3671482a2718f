/*
 * Shows the customer tickets list by reading state from a view model and handing it, with the
 * list, refresh and filter controls from the caller, to CustomerTicketsScreenContent.
 */
package Vd

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefreshState
import customer.ui.CustomerTicketsViewModel

@Composable
fun CustomerTicketsScreen(
    lazyListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    isFilterSelected: Boolean,
    openFilterBottomSheet: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so state survives
    // recomposition.
    val vm: CustomerTicketsViewModel = viewModel()
    // Reading value subscribes this composable, so each new uiState emission recomposes it.
    val fetchUiState = vm.uiState.collectAsState().value

    CustomerTicketsScreenContent(
        contentUIState = fetchUiState,
        handleEvent = vm::onEvent,
        lazyListState,
        swipeRefreshState,
        isFilterSelected,
        openFilterBottomSheet
    )
}
