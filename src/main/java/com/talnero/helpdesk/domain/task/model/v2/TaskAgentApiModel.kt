/*
 * Carries an agent's id, name and avatar URL, each of which may be null.
 */
package com.talnero.helpdesk.domain.task.model.v2

data class TaskAgentApiModel(
    val id: String?,
    val name: String?,
    val avatarUrl: String?,
)
