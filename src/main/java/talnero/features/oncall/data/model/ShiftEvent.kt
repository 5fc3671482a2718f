/*
 * Holds one shift event; the end time comes before the start in constructor order, so positional
 * calls need care.
 */
package talnero.features.oncall.data.model

import java.time.ZonedDateTime

data class ShiftEvent(
    val id: Long,
    val eventEndDateTime: ZonedDateTime,
    val eventStartDateTime: ZonedDateTime,
    val rosterType: OnCallRosterType,
    val schedule: Schedule,
    val shift: Shift,
    val user: OnCallUser,
    val overridden: Boolean
)
