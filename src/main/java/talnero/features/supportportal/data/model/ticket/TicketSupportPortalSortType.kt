/*
 * Pairs a sort type's string id with its display name.
 */
package talnero.features.supportportal.data.model.ticket

data class TicketSupportPortalSortType(
    val id: String,
    val name: String
)
