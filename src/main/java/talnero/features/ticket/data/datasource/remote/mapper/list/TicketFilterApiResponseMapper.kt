/*
 * Converts the ticket filter list response and its meta block into data models; absent lists
 * become empty lists, while an absent meta stays null.
 */
package talnero.features.ticket.data.datasource.remote.mapper.list

import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterApiResponse
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterMetaApiModel
import talnero.libraries.ticket.lib.data.model.TicketFilterMeta
import talnero.libraries.ticket.lib.data.model.TicketFilterResponse

fun TicketFilterApiResponse.toDataModel() =
    TicketFilterResponse(
        ticketFilters = ticketFilters?.map {
            // Each filter entry is converted one to one, so the result keeps the response's order
            // and count.
            it.toDataModel()
        } ?: emptyList(),
        meta = meta?.toDataModel()
    )

fun TicketFilterMetaApiModel.toDataModel() =
    TicketFilterMeta(
        editableFilterIds = editableFilterIds ?: emptyList()
    )
