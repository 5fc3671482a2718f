/*
 * Pairs a sort option's string id with its display name.
 */
package talnero.features.supportportal.data.model.ticket

import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy

data class TicketSupportPortalSortBy(
    val id: String,
    val name: String
) {
    /**
     * Looks up the TicketSortOrderBy for id again on every call.
     */
    fun getSortByType(): TicketSortOrderBy = TicketSortOrderBy.getTicketFilterSortBy(id)
}
