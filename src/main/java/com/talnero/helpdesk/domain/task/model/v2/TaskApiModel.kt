/*
 * Describes one task as nullable values: dates and ids stay unparsed strings, flags are nullable
 * booleans, and the agent and group nest as their own models. As a data class it compares by every
 * field and supports copy.
 */
package com.talnero.helpdesk.domain.task.model.v2

data class TaskApiModel(
    val id: String?,
    val status: String?,
    val dueDate: String?,
    val title: String?,
    val description: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val closedAt: String?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val groupId: String?,
    val deleted: Boolean?,
    val customFields: Map<String, String>?,
    val workspaceId: String?,
    val humanDisplayId: String?,
    val ownerId: String?,
    val taskableDisplayId: String?,
    val taskableType: String?,
    val userId: String?,
    val agent: TaskAgentApiModel?,
    val ticketId: String?,
    val isEditable: Boolean?,
    val notifyBefore: String?,
    val group: TaskGroupApiModel?,
    val archived: Boolean?,
    val parentStatusId: String?,
    val olaStoppedAt: String?,
)
