/*
 * Tells public replies from private ones; only private replies carry a conversation id.
 */
package app.ticket.common

sealed class ReplyNoteType {
    object ReplyNotePublic : ReplyNoteType()

    data class ReplyNotePrivate(val conversationId: Long) : ReplyNoteType()
}
