package app.ticket.common

/**
 * The compose screen a response is written on; screenName is handed to the Freddy suggester route.
 */
enum class ComposeScreen(val screenName: String) {
    TICKET_REPLY("ticket_reply"),
    PRIVATE_NOTE_REPLY("private_note_reply"),
    ADD_EDIT_NOTE("add_edit_note")
}
