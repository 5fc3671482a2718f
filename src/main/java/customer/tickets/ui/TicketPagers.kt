package customer.tickets.ui

import Cl.f_2
import ticket.filter.TicketFilterOption

fun CustomerContentTicketUiModel.selectTicketsPager() : f_2<*> {
    // This when has no else branch, so adding a TicketStatus value stops compilation here.
    return when(selectedType.filter) {
        TicketFilterOption.TicketStatus.ACTIVE -> {
            activeTicketsPager
        }
        TicketFilterOption.TicketStatus.ARCHIVED -> {
            archivedTicketsPager
        }
    }
}
