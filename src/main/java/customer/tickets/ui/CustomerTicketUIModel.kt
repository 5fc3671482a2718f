package customer.tickets.ui

import app.content.WorkspaceUiModel
import due.DueOn
import talnero.usersettings.UserSettingsProperty

/**
 * dueOn and workspaceUiModel may be null.
 */
data class CustomerTicketUIModel(
    val ticketId: Long,
    val ticketDisplayId: String,
    val dueOn: DueOn?,
    val ticketSubject: String,
    val workspaceUiModel: WorkspaceUiModel?,
    val properties: List<UserSettingsProperty>
)
