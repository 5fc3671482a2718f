package customer.tickets.ui

import Cl.f_2
import app.content.OptionModel

/**
 * Holds both pagers at once; selectTicketsPager picks one by selectedType.filter.
 */
data class CustomerContentTicketUiModel(
    val selectedType: TicketFilterUIModel,
    val activeTicketsPager: f_2<*>,
    val archivedTicketsPager: f_2<*>,
    val emptyMessage: String,
    val filterActions: List<OptionModel>,
    val filterActionsTitle: String,
)
