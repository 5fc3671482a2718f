/*
 * Holds one support-portal ticket; active, responder, source and status may be null, and the other
 * fields are required.
 */
package talnero.features.supportportal.data.model.ticket

data class TicketSupportPortal(
    val subject: String,
    val active: Boolean?,
    val createdAt: String,
    val displayId: Long,
    val humanDisplayId: String,
    val responderId: Long?,
    val responderName: String?,
    val source: TicketSupportPortalStatus?,
    val status: TicketSupportPortalStatus?
)
