/*
 * Serializable remote payload pairing agent and group lists; either list may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentsGroupsApiModel(
    val agents: List<AgentApiModel2>?,
    val groups: List<GroupApiModel>?,
)
