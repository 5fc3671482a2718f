/*
 * Immutable ticket-solution record with a title, two description forms, publish and visibility
 * flags, and a URL.
 */
package talnero.features.ticket.data.model

data class TicketSolution(
    val id: Long,
    val title: String,
    val description: String,
    val descriptionText: String,
    val isPublished: Boolean,
    val workspaceID: Long?,
    val categoryName: String?,
    val isFolderVisible: Boolean,
    val isExternal: Boolean,
    val url: String
)
