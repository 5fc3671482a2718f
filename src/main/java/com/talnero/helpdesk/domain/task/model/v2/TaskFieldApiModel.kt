/*
 * Holds one task field definition as Gson reads it from JSON. Every property is nullable, so keys
 * absent from the JSON leave null values.
 */
package com.talnero.helpdesk.domain.task.model.v2

import com.google.gson.annotations.SerializedName
import com.talnero.helpdesk.domain.common.model.TaskIdValueModel

data class TaskFieldApiModel(
    val id: String?,
    val label: String?,
    val domType: String?,
    val choices: List<TaskIdValueModel>?,
    val choicesHash: Map<String, String>?,
    val fieldOptions: Map<String, String>?,

    var name: String?,
    @SerializedName("default")
    val isDefault: Boolean?,
    @SerializedName("deleted")
    val isDeleted: Boolean?,
    @SerializedName("visible")
    val isVisible: Boolean?,
    @SerializedName("required")
    val isRequired: Boolean?,
)
