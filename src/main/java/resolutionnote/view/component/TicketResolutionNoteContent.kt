package resolutionnote.view.component

import androidx.compose.runtime.Composable
import app.ui.error.ErrorItem
import talnero.features.ticket.ui.resolutionnote.view.presentation.model.ResolutionNotesUiEvents
import resolution.notes.ResolutionNotesUiState
import ui.loading.LoadingIndicator

@Composable
internal fun TicketResolutionNoteContent(
    uiState: ResolutionNotesUiState,
    handleEvent: (ResolutionNotesUiEvents) -> Unit
) {
    // The loading indicator is not exclusive: it draws alongside data or error content whenever
    // isShowProgress is set.
    if (uiState.isShowProgress) {
        LoadingIndicator()
    }
    // Any other content state renders nothing here apart from the progress flag above.
    if (uiState.content is app.content.TranslateState.Data) {
        ResolutionNotesDataContent(
            resolutionNotes = uiState.content.data,
            onEditClicked = { handleEvent(ResolutionNotesUiEvents.OnSaveClicked) },
            onSaveClicked = { handleEvent(ResolutionNotesUiEvents.OnCancelClicked) },
            onDeleteClicked = { handleEvent(ResolutionNotesUiEvents.OnAddNoteClicked) }
        )
    } else if (uiState.content is app.content.TranslateState.Error) {
        ErrorItem(uiState.content.error, onRetry = {})
    }
}
