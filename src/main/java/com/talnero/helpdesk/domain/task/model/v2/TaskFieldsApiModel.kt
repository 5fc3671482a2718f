/*
 * Wraps parsed task fields with their metadata, and the field list is read from either of two JSON
 * keys.
 */
package com.talnero.helpdesk.domain.task.model.v2

import com.google.gson.annotations.SerializedName

data class TaskFieldsApiModel(
    @SerializedName("ticket_task_fields", alternate = ["change_task_fields"])
    val taskFields: List<TaskFieldApiModel>?,
    val meta: TaskFieldsMetaApiModel?
)
