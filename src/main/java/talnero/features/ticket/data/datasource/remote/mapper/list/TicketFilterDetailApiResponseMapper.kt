/*
 * Converts a filter detail response into its data model; it returns null when the wrapped filter
 * or its id is missing.
 */
package talnero.features.ticket.data.datasource.remote.mapper.list

import talnero.features.ticket.data.datasource.remote.mapper.filterlist.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.model.TicketFilterDetailResponse

fun TicketFilterDetailApiModel.toDataModel(): TicketFilterDetailResponse? {
    val ticketFilter = ticketFilter ?: return null
    // Null query entries and entries whose conversion gives null are dropped from queryHash. A
    // missing advanced flag becomes false.
    return TicketFilterDetailResponse(
        id = ticketFilter.id ?: return null,
        orderBy = ticketFilter.orderBy,
        orderType = ticketFilter.orderType,
        advanced = ticketFilter.advanced ?: false,
        queryHash = ticketFilter.queryHash?.mapNotNull { filter -> filter?.toDataModel() }
            ?: emptyList(),
        meta = ticketFilter.meta,
        workspaceId = ticketFilter.workspaceId
    )
}
