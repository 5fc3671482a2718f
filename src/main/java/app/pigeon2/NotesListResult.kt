/*
 * Pairs an optional list of notes with an optional error, and converts them to and from a two-slot
 * list.
 */
package app.pigeon2

data class NotesListResult(
    /** notesList */
    val notes: List<Note2>? = null,
    /** Error. */
    val error: NoteError? = null,
) {
    fun asList(): List<Any?> {
        return listOf(
            notes,
            error,
        )
    }

    companion object NotesListResultDecoder {
        fun fromList(pigeonVar_list: List<Any?>): NotesListResult {
            // The element type is not checked, so a wrong entry only fails when a note is read.
            val notes = pigeonVar_list[0] as List<Note2>?
            val error = pigeonVar_list[1] as NoteError?
            return NotesListResult(notes, error)
        }
    }
}
