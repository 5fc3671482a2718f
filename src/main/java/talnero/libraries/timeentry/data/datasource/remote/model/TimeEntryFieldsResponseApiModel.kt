/*
 * Decodes a response that holds a nullable list of time sheet field models.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntryFieldsResponseApiModel(
    val timeSheetFields: List<TimeEntryFieldApiModel>?
)
