/*
 * Effects the screen is asked to perform: go back, open the edit screen with ticket ids and
 * current notes, or show a snackbar or an options menu.
 */
package resolution.notes

import app.content.StringValue

internal sealed interface ResolutionNotesEvent {
    object NavigateBack : ResolutionNotesEvent
    data class NavigateToEditResolutionNotesScreen(
        val ticketId: Long, val ticketWorkspaceId: Long?, val resolutionNotes: String?
    ) : ResolutionNotesEvent

    data class ShowSnackBar(val message: StringValue) : ResolutionNotesEvent
    data class ShowOptionsMenuScreen(val options: List<ResolutionNotesOption>) : ResolutionNotesEvent
}
