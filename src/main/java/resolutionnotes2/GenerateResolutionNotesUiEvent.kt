/*
 * User actions on generated notes: copy them, or generate them again.
 */
package resolutionnotes2

sealed interface GenerateResolutionNotesUiEvent {
    data object CopyClicked : GenerateResolutionNotesUiEvent

    data object RegenerateClicked : GenerateResolutionNotesUiEvent
}
