/*
 * Describes a shift window by start and end day and time, plus a restriction type.
 */
package talnero.features.oncall.data.model

import java.time.LocalTime

data class ShiftTime(
    val id: Long,
    val startDay: OnCallDay,
    val endDay: OnCallDay,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val shiftRestrictionType: ShiftRestrictionType
)
