package customer.tickets.ui

import app.content.WorkspaceUiModel
import due.DueOn

/**
 * dueOn and workspaceUiModel may be null; properties holds elements of any type.
 */
data class CustomerTicketUIModel(
    val ticketId: Long,
    val ticketDisplayId: String,
    val dueOn: DueOn?,
    val ticketSubject: String,
    val workspaceUiModel: WorkspaceUiModel?,
    val properties: List<*>
)
