/*
 * Screen states for generated notes: a loading message, ErrorState carrying notes text, and
 * ProcessingState carrying an error model.
 */
package resolutionnotes2

import app.content.ErrorUIModel
import app.content.StringValue

sealed interface GenerateResolutionNotesUiState {
    data class ResolutionNotesLoading(val message: StringValue) : GenerateResolutionNotesUiState

    data class ErrorState(val notes: String) : GenerateResolutionNotesUiState

    data class ProcessingState(val error: ErrorUIModel) : GenerateResolutionNotesUiState
}
