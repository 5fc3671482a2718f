/*
 * Serializable JSON body for the asset PUT, in which agentId and groupId may be null.
 */
package talnero.features.asset.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LantaRixAssetRequest(
    val workspaceId: Long,
    val agentId: Long?,
    val groupId: Long?
)
