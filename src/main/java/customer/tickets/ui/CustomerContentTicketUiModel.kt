package customer.tickets.ui

import kotlinx.coroutines.flow.Flow
import app.content.OptionModel

/**
 * Holds both pagers at once; selectTicketsPager picks one by selectedType.filter.
 */
data class CustomerContentTicketUiModel(
    val selectedType: TicketFilterUIModel,
    val activeTicketsPager: Flow<*>,
    val archivedTicketsPager: Flow<*>,
    val emptyMessage: String,
    val filterActions: List<OptionModel>,
    val filterActionsTitle: String,
)
