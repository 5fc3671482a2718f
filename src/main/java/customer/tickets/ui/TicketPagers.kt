package customer.tickets.ui

import kotlinx.coroutines.flow.Flow
import ticket.filter.TicketFilterOption

fun CustomerContentTicketUiModel.selectTicketsPager() : Flow<*> {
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
