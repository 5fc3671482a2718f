/*
 * Pairs a department's numeric id with its display name.
 */
package talnero.features.supportportal.data.model.ticket

data class TicketSupportPortalDepartment(
    val id: Long,
    val name: String
)
