/*
 * Converts a data-model query hash back into its API model field for field, mirroring the
 * API-to-data mapper, with dataSource written into the datasource property.
 */
package talnero.features.ticket.data.datasource.remote.mapper.filterlist

import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.model.TicketFilterQueryHash

fun TicketFilterQueryHash.toApiModel(): TicketFilterDetailApiModel.QueryHashApiModel {
    return TicketFilterDetailApiModel.QueryHashApiModel(
        condition = condition,
        operator = operator,
        value = value,
        type = type,
        datasource = this.dataSource
    )
}
