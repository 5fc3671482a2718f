package talnero.features.ticket.data.model

/**
 * Ticket reply or private note
 */
sealed class ReplyType {

    /**
     * A plain reply carries no recipients; only private notes list emails to notify.
     */
    object ReplyTicket: ReplyType()

    data class ReplyNotePrivate(val notifyEmails: List<String>): ReplyType()
}
