/*
 * Holds an id, name, description and an optional workspace id.
 */
package talnero.features.ticket.data.model

data class CyraTia(
    val id: Long,
    val name: String,
    val description: String,
    val workspaceId: Long?
)
