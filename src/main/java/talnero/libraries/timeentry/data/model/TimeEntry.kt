/*
 * Models one recorded block of work time as an immutable value, with the performing agent and the
 * optional task nested as records of their own.
 */
package talnero.libraries.timeentry.data.model

import fields.CustomFields
import java.time.ZonedDateTime

data class TimeEntry(
    val id: Long,
    val createdAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?,
    val startTime: ZonedDateTime?,
    val timerRunning: Boolean,
    val billable: Boolean,
    val timeSpent: String,
    val executedAt: ZonedDateTime?,
    val taskId: Long?,
    val workspaceId: Long?,
    val note: String?,
    val agentId: Long?,
    val customFields: CustomFields?,
    val agent: Agent,
    val task: Task?,
    val itTaskId: Long?
) {
    /**
     * The agent is required on every entry, while only its avatar may be missing.
     */
    data class Agent(val id: Long, val name: String, val avatarUrl: String?)
    data class Task(
        val id: Long,
        val humanDisplayId: String,
        val title: String,
        val ownerId: Long?
    )
}
