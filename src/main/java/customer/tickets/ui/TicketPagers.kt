/*
 * Returns the paged ticket flow that matches the selected status filter.
 */
package customer.tickets.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ticket.filter.TicketFilterOption

fun CustomerContentTicketUiModel.selectTicketsPager() : Flow<PagingData<CustomerTicketUIModel>> {
    // This when has no else branch, so a new status will not compile until it gets a branch here.
    return when(selectedType.filter) {
        TicketFilterOption.TicketStatus.ACTIVE -> {
            activeTicketsPager
        }
        TicketFilterOption.TicketStatus.ARCHIVED -> {
            archivedTicketsPager
        }
    }
}
