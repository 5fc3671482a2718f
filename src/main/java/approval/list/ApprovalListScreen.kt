/*
 * Observes the view model's UI state in Compose and hands it, with the view model's event handler,
 * to the stateless list content.
 */
package approval.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import approval.landing.ApprovalLandingViewModel

@Composable
fun ApprovalListScreen(viewModel: ApprovalLandingViewModel) {
    val viewState = viewModel.uiState.collectAsState().value
    ApprovalListScreenContent(
        uiState = viewState,
        handleEvent = viewModel::handleEvent
    )
}
