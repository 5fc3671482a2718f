/*
 * Holds the serializable options of a time entry field, with a nullable dateOnly flag.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntryFieldOptionsApiModel(
    val dateOnly: Boolean?
)
