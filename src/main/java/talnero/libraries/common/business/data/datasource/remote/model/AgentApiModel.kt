/*
 * Serializable wire shape of an agent record, where userId cannot be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentApiModel(
    val id: String?,
    val userId: Long,
    val value: String?,
)
