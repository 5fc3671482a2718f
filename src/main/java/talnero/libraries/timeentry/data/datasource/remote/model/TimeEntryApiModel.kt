package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit null in the payload decodes without failing;
 * customFields is read and written as a JsonObject.
 */
@Serializable
data class TimeEntryApiModel(
    val id: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val startTime: String?,
    val timerRunning: Boolean?,
    val billable: Boolean?,
    val timeSpent: String?,
    val executedAt: String?,
    val taskId: Long?,
    val workspaceId: Long?,
    val note: String?,
    val agentId: Long?,
    val customFields: JsonObject?,
    val agent: Agent?,
    val task: Task?,
    val itTaskId: Long?
) {
    @Serializable
    data class Agent(
        val avatarUrl: String?,
        val id: Long?,
        val name: String?
    )

    /**
     * humanDisplayId is a string, kept separate from the numeric id.
     */
    @Serializable
    data class Task(
            val humanDisplayId: String?,
                val title: String?,
                  val ownerId: Long?,
         val id: Long?
    )
}
