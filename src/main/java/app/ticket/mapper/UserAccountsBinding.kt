package app.ticket.mapper

import app.args.UserItem
import talnero.libraries.ticket.lib.data.model.Ticket2Requester

/**
 * The ticket's requester as the user item that the agent's ticket form takes (its requester field,
 * TicketFormMapper2's input, and the properties form opened from the detail).
 */
class UserAccountsBinding {

    fun toUserItem(requester: Ticket2Requester?): UserItem? =
        requester?.let { UserItem(it.name, it.email, it.id.toString(), it.avatarUrl) }
}
