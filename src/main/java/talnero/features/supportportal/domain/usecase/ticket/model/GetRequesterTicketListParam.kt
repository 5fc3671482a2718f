/*
 * Bundles the filter id, sort field and direction, optional requester and page number that
 * together select one page of a ticket list.
 */
package talnero.features.supportportal.domain.usecase.ticket.model

import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import kotlinx.serialization.Serializable

@Serializable
data class GetRequesterTicketListParam(
    val filterId: String,
    val orderBy: TicketSortOrderBy,
    val orderType: TicketSortOrderType,
    val requestedBy: String?,
    val page: Int
)
