/*
 * Defines where shift detail can navigate: the shift list, back with a result, dialing a number,
 * sending an email, or the EvleRio screen.
 */
package oncall.roster

import talnero.features.oncall.data.model.OnCallRosterType
import java.time.ZonedDateTime
import shiftdetails.ShiftDetailResult

sealed interface ShiftDetailNavigation {
    object NavigateToShiftList : ShiftDetailNavigation
    data class NavigateBack(val shiftDetailResult: ShiftDetailResult) : ShiftDetailNavigation
    data class DialNumber(val phone: String) : ShiftDetailNavigation
    data class SendEmail(val email: String) : ShiftDetailNavigation
    /**
     * Carries the shift context for the EvleRio screen; only the workspace id and the two end
     * times may be null, while every other id, both start times and the roster type are required.
     */
    data class GoToEvleRioScreen(
        val workspaceId: Long?,
        val scheduleId: Long,
        val shiftId: Long,
        val shiftName: String,
        val selectedAgentId: Long,
        val groupId: Long,
        val shiftEventStartTime: ZonedDateTime,
        val shiftEventEndTime: ZonedDateTime?,
        val shiftStartTime: ZonedDateTime,
        val shiftEndTime: ZonedDateTime?,
        val shiftEventId: Long,
        val rosterType: OnCallRosterType,
        val rosterId: Long
    ) : ShiftDetailNavigation
}
