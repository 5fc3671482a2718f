/*
 * Serializable shape of one ticket filter, decoded with kotlinx.serialization; only id is
 * non-nullable, and every other field may be null.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketFilterApiModel(
    val id: String,
    val name: String?,
    @SerialName("default") val default: Boolean?,
    val userId: Long?,
    val advanced: Boolean?,
    val workspaceId: Long?
)
