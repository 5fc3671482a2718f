package ticket.viewmodel

/**
 * Every property is mutable and nullable, so readers must handle null.
 */
data class RelatedTicketListItemViewModel(var parentTicket: TicketListItemViewModel?, var childTickets: List<*>?, var archivedChildTickets: List<*>? ,var options: List<*>?)
