/*
 * Serializable response wrapper whose list of time entries may be absent.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntriesResponseApiModel(
    val timeEntries: List<TimeEntryApiModel>?
)
