/*
 * Named ticket filter with a string id; advanced defaults to false and workspace is optional.
 */
package talnero.libraries.ticket.lib.data.model

data class TicketFilter(
    val id: String,
    val name: String,
    val default: Boolean,
    val advanced: Boolean = false,
    val workspaceId: Long?,
)
