/*
 * Serializable window record whose start and end times stay unparsed strings; every field may be
 * null.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceWindowApiModel(
    val id: Long?,
    val name: String?,
    val startTime: String?,
    val endTime: String?,
    val locked: Boolean?,
    val showWindow: Boolean?
)
