/*
 * Connects the view model to the stateless content composable by collecting its state and
 * forwarding every action to its handleEvent.
 */
package resolutionnote.view.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import resolution.notes.ResolutionNotesAction as ResolutionNotesUiEvents
import resolutionnote.viewmodel.ResolutionNotesViewModel

@Composable
internal fun TicketResolutionNotesScreen(viewModel: ResolutionNotesViewModel) {
    // collectAsState recomposes this screen on each new state, and value passes the current
    // snapshot down.
    val uiState = viewModel.uiState.collectAsState()
    val handleEvent: (ResolutionNotesUiEvents) -> Unit = {
        viewModel.handleEvent(it)
    }
    TicketResolutionNoteContent(uiState.value, handleEvent)
}
