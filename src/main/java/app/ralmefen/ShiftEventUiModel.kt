/*
 * Row models for a shift event list. There are week headers spanning a start and end time, day
 * headers, and shift event items with preformatted time labels.
 */
package app.ralmefen

import app.content.StringValue
import talnero.features.oncall.data.model.OnCallRosterType
import java.time.LocalDate
import java.time.ZonedDateTime

sealed interface ShiftEventUiModel {
    data class WeekHeaderUiModel(
        val weekUiValue: String,
        val weekStartZonedDateTime: ZonedDateTime,
        val weekEndZonedDateTime: ZonedDateTime
    ) : ShiftEventUiModel

    data class DayHeaderUiModel(
        val dateUiValue: String,
        val zonedDateTime: ZonedDateTime
    ) : ShiftEventUiModel {
        /**
         * Taken from zonedDateTime in that value's own zone, with no conversion to the device
         * zone.
         */
        val localDate: LocalDate
            get() = zonedDateTime.toLocalDate()
    }

    /**
     * endTimeUiValue is nullable, so an item can carry only a start label.
     */
    data class ShiftEventItemUiModel(
        val scheduleId: Long,
        val scheduleName: String,
        val shiftId: Long,
        val shiftName: String,
        val onDayEventStartZonedDateTime: ZonedDateTime,
        val onDayEventEndZonedDateTime: ZonedDateTime,
        val startTimeUiValue: StringValue,
        val endTimeUiValue: StringValue?,
        val rosterType: OnCallRosterType,
        val shiftEventId: Long,
        val scheduleWorkspaceId: Long?,
        val agentGroupId: Long,
        val isEventAtCurrentTime: Boolean,
        val isOverriddenShift: Boolean
    ) : ShiftEventUiModel
}
