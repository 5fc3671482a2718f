/*
 * Holds one solution record decoded by kotlinx.serialization, where the Long id must be non-null
 * and every other field may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TicketSolutionApiModel(
    val id: Long,
    val title: String?,
    val description: String?,
    val descriptionText: String?,
    val isPublished: Boolean?,
    val workspaceID: Long?,
    val categoryName: String?,
    val isFolderVisible: Boolean?,
    val isExternal: Boolean?,
    val url: String?
)
