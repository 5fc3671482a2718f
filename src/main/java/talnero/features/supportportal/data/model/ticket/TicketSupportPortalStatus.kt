/*
 * Numeric id and name, used for both a ticket's status and its source.
 */
package talnero.features.supportportal.data.model.ticket

data class TicketSupportPortalStatus(
    val id: Long,
    val name: String
)
