/*
 * Holds the ticket list screen state: the chosen status filter, one paged flow per status, the
 * empty-state text and the filter choices.
 */
package customer.tickets.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ticket.filter.TicketFilterOption

data class CustomerContentTicketUiModel(
    val selectedType: TicketFilterUIModel,
    val activeTicketsPager: Flow<PagingData<CustomerTicketUIModel>>,
    val archivedTicketsPager: Flow<PagingData<CustomerTicketUIModel>>,
    val emptyMessage: String,
    val filterActions: List<TicketFilterOption>,
    val filterActionsTitle: String,
)
