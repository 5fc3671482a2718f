/*
 * Holds an agent's id and optional name, decoded via kotlinx.serialization.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

@Serializable
data class AgentForGroupApiModel(
    val id: Long,
    val name: String?
)
