/*
 * Screen state: notes content, Loading until set, plus a progress flag.
 */
package resolution.notes

import app.content.TranslateState

internal data class ResolutionNotesUiState(
    val content: TranslateState<ResolutionNotesState> = TranslateState.Loading,
    val isShowProgress: Boolean = false,
)
