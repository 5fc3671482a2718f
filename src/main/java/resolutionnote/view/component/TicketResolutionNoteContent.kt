/*
 * Renders resolution notes from a UI state. It shows a loading indicator when progress is flagged,
 * the notes for loaded data, or an error item with retry, and it forwards clicks to handleEvent as
 * actions.
 */
package resolutionnote.view.component

import androidx.compose.runtime.Composable
import app.ui.error.ErrorItem
import resolution.notes.ResolutionNotesAction as ResolutionNotesUiEvents
import resolution.notes.ResolutionNotesUiState
import ui.loading.LoadingIndicator

@Composable
internal fun TicketResolutionNoteContent(
    uiState: ResolutionNotesUiState,
    handleEvent: (ResolutionNotesUiEvents) -> Unit
) {
    // This is a separate if, so the indicator can draw alongside data or error content, not only
    // instead of it.
    if (uiState.isShowProgress) {
        LoadingIndicator()
    }
    if (uiState.content is app.content.TranslateState.Data) {
        ResolutionNotesDataContent(
            resolutionNotesUiModel = uiState.content.data,
            onClickAddResolutionNote = { handleEvent(ResolutionNotesUiEvents.OnSaveClicked) },
            onClickOverflowIcon = { handleEvent(ResolutionNotesUiEvents.OnCancelClicked) },
            onClickTranslate = { handleEvent(ResolutionNotesUiEvents.OnAddNoteClicked) }
        )
    } else if (uiState.content is app.content.TranslateState.Error) {
        // Retry sends OnRetryClicked; any other content state renders nothing here.
        ErrorItem(uiState.content.error as app.content.ErrorUIModel, onRetry = { handleEvent(ResolutionNotesUiEvents.OnRetryClicked) })
    }
}
