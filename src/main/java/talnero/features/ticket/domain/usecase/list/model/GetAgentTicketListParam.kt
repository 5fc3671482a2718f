/*
 * Serializable parameters for one page of a ticket list: filter id, sort field and direction, and
 * a nullable custom filter query hash.
 */
package talnero.features.ticket.domain.usecase.list.model

import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import kotlinx.serialization.Serializable

@Serializable
data class GetAgentTicketListParam(
    val filterId: String,
    val orderBy: TicketSortOrderBy,
    val orderType: TicketSortOrderType,
    val customFilterQueryHash: String?,
    val page: Int,
)
