/*
 * User actions the resolution notes screen reports: one object per button press, plus a data class
 * carrying the selected option's id.
 */
package resolution.notes

internal sealed interface ResolutionNotesAction {
    object OnRetryClicked : ResolutionNotesAction
    object OnSaveClicked : ResolutionNotesAction
    object OnCancelClicked : ResolutionNotesAction
    object OnDeleteClicked : ResolutionNotesAction
    object OnAddNoteClicked : ResolutionNotesAction
    data class OnOptionClicked(val optionId: String) : ResolutionNotesAction
}
