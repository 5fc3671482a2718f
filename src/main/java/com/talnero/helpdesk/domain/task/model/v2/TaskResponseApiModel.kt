/*
 * Wraps a single task under one property that is declared non-null and reassignable.
 */
package com.talnero.helpdesk.domain.task.model.v2

data class TaskResponseApiModel(
    var task: TaskApiModel
)
