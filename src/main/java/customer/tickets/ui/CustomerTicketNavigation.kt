package customer.tickets.ui

/**
 * One-shot navigation from the customer's ticket list.
 */
sealed interface CustomerTicketNavigation {
    data class TicketDetailNavigation(val ticketId: Long) : CustomerTicketNavigation
}
