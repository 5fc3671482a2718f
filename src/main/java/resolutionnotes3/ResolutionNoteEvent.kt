package resolutionnotes3

/**
 * Closed set of resolution note events: three plain signals for saved, cancelled and discarded,
 * and two carrying a popup message or updated note text.
 */
sealed interface ResolutionNoteEvent {
    object ResolutionNoteSaved : ResolutionNoteEvent
    object ResolutionNoteCancelled : ResolutionNoteEvent
    object ResolutionNoteDiscarded : ResolutionNoteEvent
    data class ShowNoConversationPopup(val message: String) : ResolutionNoteEvent
    data class EditResolutionNotesUpdated(val resolutionNote: String) : ResolutionNoteEvent
}
