/*
 * Describes one group record decoded through kotlinx.serialization; only id cannot be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupApiModel(
  val id: Long,
  val name: String?,
  val agentIds: List<Long>?,
  val workspaceId: Long?,
  val ocsScheduleId: Long?,
)
