/*
 * Connects the resolution-notes view model to the bottom sheet content by collecting its UI state
 * and forwarding events and the nested scroll connection.
 */
package app.resolutionnote.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.resolutionnotes.di.ResolutionNotesViewModel

@Composable
fun GenerateResolutionNotesScreen(
    viewModel: ResolutionNotesViewModel,
    nestedScrollInterop: NestedScrollConnection
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on viewModel, so the same handler reference is reused across recompositions and is
    // rebuilt only when the view model changes.
    val onEvent = remember(viewModel) { viewModel::handleEvent }

    GenerateResolutionNotesBottomSheetContent(
        uiState = uiState,
        handleEvent = onEvent,
        nestedScrollInterop = nestedScrollInterop
    )
}
