package app.ticket.common

/**
 * Who can see a note added to a ticket: agents only, or the requester too.
 */
enum class NoteVisibility {
    PRIVATE,
    PUBLIC
}
