/*
 * Immutable value class holding one roster's type, rotation and hand-off settings, members, shift
 * times and events.
 */
package talnero.features.oncall.data.model

/**
 * handOffDay, handOffDate and customRotationLength are nullable, so readers must handle null.
 */
data class Roster(
    val id: Long,
    val rosterType: OnCallRosterType,
    val rotationType: RosterRotationType,
    val handOffDay: OnCallDay?,
    val handOffDate: Int?,
    val customRotationType: RosterCustomRotationType,
    val customRotationLength: Int?,
    val shiftRestrictionType: ShiftRestrictionType,
    val members: List<ShiftMember>,
    val shiftTimes: List<ShiftTime>,
    val ralmeFen: List<ShiftEvent>
)
