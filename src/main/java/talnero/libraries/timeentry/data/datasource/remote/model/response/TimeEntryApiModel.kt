/*
 * Holds a time entry as the remote API sends it, for kotlinx.serialization to decode; only the ids
 * must be non-null, and all times stay raw unparsed strings.
 */
package talnero.libraries.timeentry.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntryApiModel(
    val id: Long,
    val agent: AgentApiModel?,
    val agentId: Long?,
    val billable: Boolean?,
    val createdAt: String?,
    val executedAt: String?,
    val itTaskId: Long?,
    val note: String?,
    val startTime: String?,
    val timeSpent: String?,
    val timerRunning: Boolean?,
    val updatedAt: String?,
    val workspaceId: Int?
) {
    /**
     * Nested agent summary; it may arrive as null.
     */
    @Serializable
    data class AgentApiModel(
        val id: Long,
        val avatarUrl: String?,
        val name: String?
    )
}
