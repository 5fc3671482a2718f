/*
 * Carries a remote schedule's id, agent group, name and workspace as serializable data, with every
 * field allowed to be null.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleApiModel(
    val id: Long?,
    val agentGroupId: Long?,
    val name: String?,
    val workspaceId: Long?
)
