/*
 * Holds three independent flags telling whether a ticket is deleted, spam or archived.
 */
package app.ticket.common

data class TicketProperties(
    val isTicketDeleted: Boolean,
    val isTicketSpam: Boolean,
    val isTicketArchived: Boolean
)
