/*
 * Pairs one roster type with a list of shift events.
 */
package talnero.features.oncall.data.model

data class RosterShiftEvent(
    val rosterType: OnCallRosterType,
    val shiftEvent: List<ShiftEvent>
)
