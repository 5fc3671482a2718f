/*
 * Connects the summary view model to the stateless content composable, which gets the current
 * state and the view model's event handler.
 */
package components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ticket.summary2.SummaryViewModel

@Composable
fun GenerateSummaryScreen(viewModel: SummaryViewModel) {
    // The state flow is collected as Compose state, so each new emission recomposes the content
    // below.
    val uiState by viewModel.uiState.collectAsState()

    GenerateSummaryScreenContent(
        uiState = uiState,
        handleEvent = viewModel::onEvent,
    )
}
