/*
 * Holds a task group's id and name, both nullable as read from the API.
 */
package com.talnero.helpdesk.domain.task.model.v2

data class TaskGroupApiModel(
    val id: String?,
    val name: String?
)
