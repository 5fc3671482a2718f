/*
 * Converts a query-hash API model into the data model. It returns null unless condition, operator
 * and type are all present, while value and datasource pass through unchanged even when they are
 * null.
 */
package talnero.features.ticket.data.datasource.remote.mapper.filterlist

import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.model.TicketFilterQueryHash

fun TicketFilterDetailApiModel.QueryHashApiModel.toDataModel(): TicketFilterQueryHash? {
    return if (condition != null && operator != null && type != null) {
        TicketFilterQueryHash(
            condition = condition,
            operator = operator,
            value = this.value,
            type = type,
            dataSource = this.datasource
        )
    } else null
}
