/*
 * Renders the calendar header's month title with previous, next and mode-toggle actions, taking
 * the title month from the week pager or the month pager. CalendarTitle works out that month and
 * passes both pager states to CalendarTitleImpl. CalendarTitleImpl wires the header callbacks to
 * three launchers, and each launcher starts a coroutine in the composition's scope. Paging steps
 * one day past the edge of the shown week pages, or one whole month.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.calendar.ui.CalendarMonthState
import calendar.nextMonth
import calendar.previousMonth
import calendar.state.rememberMonth
import calendar.state.rememberWeekPages
import calendar.toYearMonth
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.daterange.CalendarWeekState

@Composable
fun CalendarTitle(
    isWeekMode: Boolean,
    monthState: CalendarMonthState,
    weekState: CalendarWeekState,
    setWeekMode: (Boolean) -> Unit,
    selectedDate: LocalDate,
) {
    val monthHolder = rememberMonth(monthState)
    val weekPages = rememberWeekPages(weekState)
    // In week mode the title follows the page whose date equals selectedDate and falls back to the
    // first page, so a matching page dated March 30 gives March.
    val monthForView = if (isWeekMode) {
        val target = weekPages.pages.firstOrNull { it.date == selectedDate }
            ?: weekPages.pages.first()
        target.date.toYearMonth()
    } else {
        monthHolder.month
    }
    CalendarTitleImpl(
        isWeekMode = isWeekMode,
        month = monthForView,
        monthState = monthState,
        weekState = weekState,
        setWeekMode = setWeekMode,
    )
}

@Composable
private fun CalendarTitleImpl(
    isWeekMode: Boolean,
    month: YearMonth,
    monthState: CalendarMonthState,
    weekState: CalendarWeekState,
    setWeekMode: (Boolean) -> Unit,
) {
    // This scope is tied to the composable, so any scroll it launches is cancelled when the title
    // leaves composition.
    val scope = rememberCoroutineScope()
    CalendarTitleView(
        isCalendarExpanded = isWeekMode,
        currentMonth = month,
        goToPrevious = { launchPrevious(scope, isWeekMode, weekState, monthState) },
        goToNext = { launchNext(scope, isWeekMode, weekState, monthState) },
        expandOrCollapseCalendarClick = { launchWeekModeChange(scope, monthState, weekState, setWeekMode, it) },
    )
}

private fun launchPrevious(
    scope: CoroutineScope,
    isWeekMode: Boolean,
    weekState: CalendarWeekState,
    monthState: CalendarMonthState,
) {
    scope.launch {
        if (isWeekMode) {
            // One day before the first shown page's date falls on the preceding week page.
            val first = weekState.weekPages.pages.first().date
            weekState.scrollToDate(first.minusDays(1))
        } else {
            val target = previousMonth(monthState.visibleMonth.month)
            monthState.scrollToMonth(target)
        }
    }
}

private fun launchNext(
    scope: CoroutineScope,
    isWeekMode: Boolean,
    weekState: CalendarWeekState,
    monthState: CalendarMonthState,
) {
    scope.launch {
        if (isWeekMode) {
            // One day after the last shown page's date falls on the following week page.
            val last = weekState.weekPages.pages.last().date
            weekState.scrollToDate(last.plusDays(1))
        } else {
            val target = nextMonth(monthState.visibleMonth.month)
            monthState.scrollToMonth(target)
        }
    }
}

/**
 * Brings the calendar being switched to onto the position currently shown, then reports the new mode.
 */
private fun launchWeekModeChange(
    scope: CoroutineScope,
    monthState: CalendarMonthState,
    weekState: CalendarWeekState,
    setWeekMode: (Boolean) -> Unit,
    changeToWeekMode: Boolean,
) {
    scope.launch {
        if (!changeToWeekMode) {
            // Month mode reopens on the month of the first week page's date.
            val monthForView = weekState.weekPages.pages.first().date.toYearMonth()
            monthState.animateScrollToMonth(monthForView)
            // This instant scroll runs in the same coroutine after the animated scroll returns.
            monthState.scrollToMonth(monthForView)
        } else {
            // The week pager moves to the last day of the visible month's last week.
            val dateTarget = monthState.visibleMonth.weeks.last().last().date
            weekState.animateScrollToDate(dateTarget)
            weekState.scrollToDate(dateTarget)
        }
        // The new mode is reported only after both scrolls, so the calendar switched to is already
        // in place.
        setWeekMode(changeToWeekMode)
    }
}
