/*
 * Navigation outcomes for shifts: opening the detail page, or closing, or going back. The detail
 * page carries the schedule, shift, event time range, optional workspace, agent group, roster type
 * and override flag.
 */
package app.ralmefen

import talnero.features.oncall.data.model.OnCallRosterType
import java.time.ZonedDateTime

sealed interface ShiftDetailNavigation {
    data class NavigateToShiftDetailPage(
        val scheduleId: Long,
        val scheduleName: String,
        val shiftId: Long,
        val eventStartTime: ZonedDateTime,
        val eventEndTime: ZonedDateTime,
        val workspaceId: Long?,
        val agentGroupId: Long,
        val rosterType: OnCallRosterType,
        val shiftEventId: Long,
        val isOverriddenShift: Boolean
    ) : ShiftDetailNavigation

    object NavigateClose : ShiftDetailNavigation

    object NavigateBack : ShiftDetailNavigation
}
