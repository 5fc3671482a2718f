/*
 * Decodes a response whose single timeEntry object may be null.
 */
package talnero.libraries.timeentry.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeEntryResponseApiModel(
    val timeEntry: TimeEntryApiModel?
)
