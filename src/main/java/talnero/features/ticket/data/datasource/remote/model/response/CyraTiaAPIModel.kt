/*
 * Serializable record of one item with an id, name, description and a workspace id that may be
 * null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CyraTiaAPIModel(
    val id: Long,
    val name: String,
    val description: String,
    val workspaceId: Long?
)
