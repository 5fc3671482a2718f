/*
 * Turns a quick action chosen for a ticket into request parameters that set one field on that
 * ticket.
 */
package talnero.features.ticket.data.datasource.remote.mapper.actions.request

import talnero.features.ticket.data.datasource.remote.model.request.QuickActionParam
import talnero.features.ticket.data.model.QuickAction

fun QuickAction.toApiModel(ticketId: Long): QuickActionParam = run {
    // The assign string names the field to change, and value carries the new setting. The when is
    // the function's result, so it must cover every QuickAction subtype. For an agent group,
    // agentID is passed positionally after value.
    when (this) {
        is QuickAction.Status -> QuickActionParam(
            id = ticketId,
            assign = "status",
            value = status
        )

        is QuickAction.Priority -> {
            QuickActionParam(
                id = ticketId,
                assign = "priority",
                value = priority
            )
        }

        is QuickAction.AgentGroup -> QuickActionParam(
            id = ticketId,
            assign = "agent_group",
            value = groupID,
            agentID
        )
    }
}
