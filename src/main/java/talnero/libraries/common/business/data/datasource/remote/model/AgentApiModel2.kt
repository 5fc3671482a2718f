/*
 * Serializable wire shape of an agent with workspace and membership id lists, where only id cannot
 * be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentApiModel2(
    val id: Long,
    val email: String?,
    val name: String?,
    val deleted: Boolean?,
    val workspaceIds: List<Long>?,
    val memberOf: List<Long>?
)
