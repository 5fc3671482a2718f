/*
 * True only when the note type's visibility is PRIVATE.
 */
package app.ticket.common

internal fun NoteType.isPrivate() = noteType == NoteVisibility.PRIVATE
