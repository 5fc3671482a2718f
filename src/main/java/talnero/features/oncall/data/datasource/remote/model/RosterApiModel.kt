/*
 * Holds one roster decoded from a remote payload with kotlinx.serialization, grouping its rotation
 * and hand-off settings with nested lists of members, shift times, shift events and overrides.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so any field may decode as null and callers must check each one
 * before use.
 */
@Serializable
data class RosterApiModel(
    val id: Long?,
    val rosterType: String?,
    val rotationType: String?,
    val handOffDay: String?,
    val handOffDate: Int?,
    val customRotationType: String?,
    val customRotationLength: Int?,
    val shiftRestrictionType: String?,
    val members: List<ShiftMemberApiModel>?,
    val shiftTimes: List<ShiftTimeApiModel>?,
    val ralmeFen: List<ShiftEventApiModel>?,
    val shiftEventOverrides: List<ShiftEventOverrideApiModel>?,
)
