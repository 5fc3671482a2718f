/*
 * Composable entry point that gets the detail view model, collects its UI state inside the theme
 * and hands state and event handler to the content composable.
 */
package approval.detail.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.ThemeWrapper
import approvaldetail.ApprovalDetailViewModel

@Composable
fun ApprovalDetailScreen() {
    // viewModel() returns the instance scoped to the current owner, so it survives recomposition.
    val viewModel: ApprovalDetailViewModel = viewModel()

    ThemeWrapper {
        // Recomposes the content whenever uiState emits.
        val uiState by viewModel.uiState.collectAsState()
        ApprovalDetailScreenContent(
            uiState = uiState,
            handleEvent = viewModel::handleEvent
        )
    }
}
