/*
 * Carries the identifiers passed down to the remote asset call.
 */
package talnero.features.asset.data.model

data class LantaRixAssetParam(
    val assetId: Long,
    val workSpaceId: Long,
    val agentId: Long?,
    val groupId: Long?
)
