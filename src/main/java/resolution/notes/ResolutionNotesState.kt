/*
 * The three exclusive shapes of resolution notes content, each exposing showFreddyIcon: an
 * existing note with overflow-menu visibility, an add-note state that may be disabled, or an alert
 * message.
 */
package resolution.notes

import app.content.StringValue

internal sealed interface ResolutionNotesState {
    val showFreddyIcon: Boolean
    data class ViewResolutionNotes(
        override val showFreddyIcon: Boolean,
        val resolutionNoteData: ResolutionNoteData,
        val canShowOverflowMenu: Boolean,
    ) : ResolutionNotesState

    data class AddResolutionNotes(
        override val showFreddyIcon: Boolean, val isDisabled: Boolean
    ) : ResolutionNotesState

    data class NoResolutionNotes(
        override val showFreddyIcon: Boolean, val alertMessage: StringValue,
    ) : ResolutionNotesState
}
