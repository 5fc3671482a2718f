/*
 * Describes one time entry field for kotlinx.serialization, nesting an options model and a list of
 * choice models.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit JSON nulls decode without error.
 */
@Serializable
data class TimeEntryFieldApiModel(
    val id: String?,
    val name: String?,
    val default: Boolean?,
    val position: Int?,
    val deleted: Boolean?,
    val required: Boolean?,
    val visible: Boolean?,
    val custom: Boolean?,
    val label: String?,
    val placeholder: String?,
    val domType: String?,
    val fieldOptions: TimeEntryFieldOptionsApiModel?,
    val choices: List<TimeEntryFieldChoiceApiModel>?,
)
