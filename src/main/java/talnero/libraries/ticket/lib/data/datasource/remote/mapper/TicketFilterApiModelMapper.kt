/*
 * Converts a ticket filter API model to the data model, with a missing name becoming empty text
 * and a missing default becoming false.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper

import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterApiModel
import talnero.libraries.ticket.lib.data.model.TicketFilter

internal fun TicketFilterApiModel.toDataModel() = TicketFilter(
    id = id,
    name = name.orEmpty(),
    default = default ?: false,
    workspaceId = workspaceId
)
