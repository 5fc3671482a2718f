/*
 * Events the ticket list screen emits; item and filter clicks carry the tapped ticket or the
 * chosen status.
 */
package customer.tickets.ui

import ticket.filter.TicketFilterOption

sealed interface TicketListAction {
    object OnBackClicked : TicketListAction
    object OnRetryClicked : TicketListAction

    data class OnClickItem(
        val item: CustomerTicketUIModel,
    ) : TicketListAction

    data class OnFilterClicked(
        val type: TicketFilterOption.TicketStatus,
    ) : TicketListAction

}
