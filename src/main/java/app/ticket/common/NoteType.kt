/*
 * Pairs a note visibility value with a flag for whether its field is enabled.
 */
package app.ticket.common

data class NoteType(
    val isNoteTypeFieldEnabled: Boolean,
    val noteType: NoteVisibility
)
