/*
 * User actions on the shift calendar: opening it, stepping a week back or forward, jumping to
 * today, picking a date, or tapping a shift event.
 */
package app.ralmefen

import java.time.LocalDate

sealed interface ShiftCalendarEvent {
    object OnCalendarOpened : ShiftCalendarEvent
    object OnPreviousWeekClicked : ShiftCalendarEvent
    object OnNextWeekClicked : ShiftCalendarEvent
    object OnTodayClicked : ShiftCalendarEvent

    data class OnDateSelected(val localDate: LocalDate) : ShiftCalendarEvent
    data class OnShiftEventClicked(val shiftEventItemUIModel: ShiftEventUiModel.ShiftEventItemUiModel) : ShiftCalendarEvent
}
