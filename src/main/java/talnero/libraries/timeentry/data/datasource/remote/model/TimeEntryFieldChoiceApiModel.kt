/*
 * Serializable choice for a time entry field, where every property accepts JSON null.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntryFieldChoiceApiModel(
    val id: Long?,
    val value: String?,
    val translatedValue: String?,
)
