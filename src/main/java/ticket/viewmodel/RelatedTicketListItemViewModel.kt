/*
 * Holds an optional parent, child and archived child ticket items, plus options, all reassignable.
 */
package ticket.viewmodel

import account.Option

data class RelatedTicketListItemViewModel(var parentTicket: TicketListItemViewModel?, var childTickets: List<TicketListItemViewModel>?, var archivedChildTickets: List<TicketListItemViewModel>? ,var options: List<Option>?)
