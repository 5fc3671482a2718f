/*
 * Holds two yes-or-no answers: whether the customer has active tickets and whether it has archived
 * tickets.
 */
package talnero.features.customer.domain.model

data class CustomerTicketStatus(
    val hasActiveTickets: Boolean,
    val hasArchivedTickets: Boolean
)
