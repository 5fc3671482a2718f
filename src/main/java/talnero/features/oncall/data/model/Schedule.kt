/*
 * Immutable schedule record whose workspaceId is nullable and may be absent.
 */
package talnero.features.oncall.data.model

data class Schedule(
    val id: Long,
    val agentGroupId: Long,
    val name: String,
    val workspaceId: Long?
)
