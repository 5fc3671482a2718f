/*
 * Pairs a ticket status filter with the text shown for it.
 */
package customer.tickets.ui

import app.content.StringValue
import ticket.filter.TicketFilterOption

data class TicketFilterUIModel(
    val filter: TicketFilterOption.TicketStatus,
    val displayName: StringValue
)
