/*
 * Task-field metadata where the due time stays raw text and both values may be null.
 */
package com.talnero.helpdesk.domain.task.model.v2

data class TaskFieldsMetaApiModel(
    val dueTime: String?,
    val olaEnabled: Boolean?
)
