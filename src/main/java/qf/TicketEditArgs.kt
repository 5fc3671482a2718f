package qf

import app.args.UserItem
import talnero.features.ticket.data.model.TicketType
import talnero.libraries.common.business.data.model.Portal

/**
 * @param portal The Portal of the ticket
 */
data class TicketEditArgs(
    val ticketDisplayId: String,
    val portal: Portal,
    val ticketType: TicketType,
    val requester: UserItem?,
    val subject: String?,
    val tags: List<Any>?,
    val ticketProperties: List<Any>,
    val statusToBeUpdated: String?,
    val isGetUpdatedTicketPropertiesWithoutMakingApiCall: Boolean,
    val approvalStatus: String?,
    val additionActions: List<Any>?,
    val notificationAction: String?,
    val ticketWorkspaceId: Long?,
    val isConversationsEmpty: Boolean
)
