/*
 * Groups several change ids under one workspace, with optional agent and group ids.
 */
package talnero.features.change.data.model

data class LantaRixChangeParam(
    val changeIds: List<Long>,
    val workSpaceId: Long,
    val agentId: Long?,
    val groupId: Long?
)
