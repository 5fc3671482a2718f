/*
 * Holds one on-call shift event decoded from remote JSON by kotlinx.serialization, with every
 * field nullable.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Event start and end times stay unparsed strings.
 */
@Serializable
data class ShiftEventApiModel(
    val id: Long?,
    val eventEndDateTime: String?,
    val eventStartDateTime: String?,
    val overridden: Boolean?,
    val rosterType: String?,
    val schedule: ScheduleApiModel?,
    val shift: ShiftApiModel?,
    val user: OnCalUserApiModel?,
)
